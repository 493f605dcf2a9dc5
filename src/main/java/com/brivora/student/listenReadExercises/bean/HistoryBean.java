package com.brivora.student.listenReadExercises.bean;

import java.io.Serializable;

/**
 * A student's answer record for one question, posted to the server. id is the existing history
 * id (null for a first answer); score is the answered content bean as JSON; mark is the points
 * earned out of totalMark, and questionMark is one question's worth.
 */
public class HistoryBean implements Serializable {

    private String id;
    private String questionId;
    private String unitId;
    private String synchType;
    private String modularType;
    private String questionType;
    private String score;
    private float mark;
    private float totalMark;
    private int questionMark;

    public void setId(String id) {
        this.id = id;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setSynchType(String synchType) {
        this.synchType = synchType;
    }

    public void setModularType(String modularType) {
        this.modularType = modularType;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public float getMark() {
        return mark;
    }

    public void setMark(float mark) {
        this.mark = mark;
    }

    public float getTotalMark() {
        return totalMark;
    }

    public void setTotalMark(float totalMark) {
        this.totalMark = totalMark;
    }

    public int getQuestionMark() {
        return questionMark;
    }

    public void setQuestionMark(int questionMark) {
        this.questionMark = questionMark;
    }
}
