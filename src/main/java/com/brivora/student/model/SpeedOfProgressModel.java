package com.brivora.student.model;

/**
 * Progress on one question of an exam or homework. score holds the question model, with the
 * student's answer or recording in it, as JSON. id is the saved record's id when the question was
 * answered before; key names the blank of a grammar question.
 */
public class SpeedOfProgressModel {

    private String id;
    private String questionId;
    private String questionType;
    private String key;
    private String score;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
