/*
 * Identifies a homework question by homework, question, unit and student ids. Its score is a
 * string, unlike the float in SaveHomeWorkSpeakBean.
 */
package com.brivora.student.model;

/**
 * 作业单词图谱成绩保存--数据bean
 */

public class HomeworkWordScoreBean {

    public String questionId;
    public String homeworkId;
    public String score;// 	作业题目成绩
    public String createBy;
    public String updateBy;
    public String contentSource;
    public String questionType;//题目类型 1=单词图谱 2=听说
    public String studentId;// 创建人id
    public String id;
    public String unitId;
}
