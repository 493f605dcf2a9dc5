/*
 * One text entry within a unit and section, with title, audio, timing, practice state and score.
 * score is a float while totalScore is a string, so comparing them needs parsing.
 */
package com.brivora.student.model;

public class ListenAndSpeakArticleListBean {

    public String id;
    public String sectionId;
    public String unitId;
    public String title;
    public String startTime;
    public String endTime;
    public String audio;
    public String audioType;
    public String createBy;
    public String updateBy;
    public String delFlag;
    public String sectionTitle;
    public String intelligentLSType;

    public String scoreId;//单元历史成绩ID

    public int textPracticeState;//练习状态 0-未练习 1-练习过
    public float score;

    public String fileList;
    public String textTitleCn;
    public String textTitleEn;

    public String titleAudio;//音频
    public String totalScore;//主要音频对应的分数
}
