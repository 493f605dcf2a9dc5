package com.brivora.student.model;

import java.io.Serializable;

/**
 * 同步教学 单元
 */

public class BookUnitBean implements Serializable {

    public String id;
    public String title;//单元名称

    public String bookId;
    public String name;
    public String stars;
    public String img;
    public String fileList;//音频



    public float wordScore;
    public String createBy;
    public String updateBy;
    public String score;//单元总分数
    public String delFlag;
    public String wordTotalScore;//单词总分值
    public int contentPracticeState;//课文练习状态 0-未练习 1-练习过
    public float contentScore;
    public String contentTotalScore;//课文总分值
    public int wordPracticeState;//单词练习状态 0-未练习 1-练习过
    public String scoreId;//历史成绩id
}
