/*
 * The counts and word or text scores are floats. correct, total, data and update_date stay
 * strings.
 */
package com.brivora.student.model;

/**
 * 单元大模块 学习管理 成绩
 */

public class LearningScoreBean {


    public float wrongNum;
    public String update_date;
    public String correct;
    public String data;
    public String total;
    public float rightNum;
    public float wordScore;
    public float textScore;


}
