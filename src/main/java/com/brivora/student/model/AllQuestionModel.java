/*
 * A mutable question or module result whose ids, exam type, module type, score and average are all
 * kept as strings. The empty constructor leaves every field null until callers assign them.
 */
package com.brivora.student.model;

public class AllQuestionModel {
    public String examType;//考试类型 1-综合,2-同步
    public String unitId;//单元测试id
    public String mdlType;//模块类型 1-模拟全真，2-听力检测，3-阅读检测，4-笔试检测
    public String id;
    public String moduleId;//题库id
    public String simulationId;
    public String questionType;//题目类型
    public String content;
    public String score;
    public String mdlName;
    public String average;
    public String recordId;//答题记录ID
    public String questionId;
    public String historyId;
    public String scoreId;//题目历史成绩ID


    public AllQuestionModel(){};

    /**
     * Prints examType through recordId in declaration order. mdlName, average, questionId,
     * historyId and scoreId are left out of the text.
     */
    @Override
    public String toString() {
        return "AllQuestionModel{" +
                "examType='" + examType + '\'' +
                ", unitId='" + unitId + '\'' +
                ", mdlType='" + mdlType + '\'' +
                ", id='" + id + '\'' +
                ", moduleId='" + moduleId + '\'' +
                ", simulationId='" + simulationId + '\'' +
                ", questionType='" + questionType + '\'' +
                ", content='" + content + '\'' +
                ", score='" + score + '\'' +
                ", recordId='" + recordId + '\'' +
                '}';
    }


}
