/*
 * One unit entry of a book. It carries separate practice states, float scores and string total
 * scores for its words and for its text.
 */
package com.brivora.student.model;

public class ListenAndSpeakListBean {

    public String id;
    public String bookId;
    public String name;
    public String title;
    public String img;
    public String fileList;

    public String createBy;
    public String updateBy;
    public String delFlag;
    public String wordTotalScore;//单词总分值
    public int contentPracticeState;//课文练习状态 0-未练习 1-练习过
    public float contentScore;
    public String contentTotalScore;//课文总分值
    public int wordPracticeState;//单词练习状态 0-未练习 1-练习过
    public float wordScore;
}
