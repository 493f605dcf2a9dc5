/*
 * Describes one exam test by ids, book placement, names and stage, all as strings. It shares
 * ExamListBean's descriptive fields but has no scores, star count or dates.
 */
package com.brivora.student.model;

/**
 * 考试测试 类
 */

public class ExamTestModel {

    public String examType;
    public String pressType;
    public String grade;
    public String unitId;
    public String volume;
    public String study;
    public String elective;
    public String id;
    public String moduleId;
    public String simulationName;
    public String unitName;
    public String period;
    public String questionType;//测试阶段
    public String bookId;
    public String pressName;
    public String delFlag;
}
