/*
 * One exam entry holding ids, book placement, names, type, scores and star count, all as strings.
 * Callers must parse score, totalScore and starNum before doing arithmetic.
 */
package com.brivora.student.model;

public class ExamListBean {

    public String id;
    public String scoreId;
    public String moduleId;
    public String unitId;
    public String questionType;//测试阶段
    public String period;
    public String pressType;
    public String grade;
    public String bookId;
    public String volume;
    public String study;

    public String elective;
    public String required;
    public String simulationName;
    public String unitName;
    public String examType;
    public String simulationId;
    public String pressName;
    public String delFlag;
    public String updateDate;
    public String totalScore;
    public String score;
    public String starNum;

}
