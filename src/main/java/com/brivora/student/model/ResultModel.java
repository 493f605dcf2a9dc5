package com.brivora.student.model;

/**
 * An answered question for the error book (wrongBookInsert). content holds the question model,
 * with the student's answer in it, as JSON.
 */
public class ResultModel {

    private String questionId;
    private String questionType;
    private String questionParent;
    private String content;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public void setQuestionParent(String questionParent) {
        this.questionParent = questionParent;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
