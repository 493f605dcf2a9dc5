/*
 * A history record with the same fields as AllQuestionModel minus recordId, questionId and
 * scoreId. Everything is a mutable string, left null by the empty constructor until assigned.
 */
package com.brivora.student.model;

public class HistroyBody {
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
    public String historyId;

    public HistroyBody(){};

    /**
     * Unlike AllQuestionModel's version, this lists every field. It uses a different order, with
     * id first and content and score last.
     */
    @Override
    public String toString() {
        return "HistroyBody{" +
                "id='" + id + '\'' +
                ", examType='" + examType + '\'' +
                ", moduleId='" + moduleId + '\'' +
                ", unitId='" + unitId + '\'' +
                ", simulationId='" + simulationId + '\'' +
                ", questionType='" + questionType + '\'' +
                ", mdlType='" + mdlType + '\'' +
                ", average='" + average + '\'' +
                ", mdlName='" + mdlName + '\'' +
                ", historyId='" + historyId + '\'' +
                ", content='" + content + '\'' +
                ", score='" + score + '\'' +
                '}';
    }
}
