package com.brivora.student.model;

/**
 * One student who has done a homework paper, with the score out of the paper's total.
 */
public class MyHomeWorkDoBean {

    private String stuName;
    private String avatar;
    private String score;
    private String totalScore;

    public String getStuName() {
        return stuName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getScore() {
        return score;
    }

    public String getTotalScore() {
        return totalScore;
    }
}
