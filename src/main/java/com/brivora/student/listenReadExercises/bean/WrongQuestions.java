package com.brivora.student.listenReadExercises.bean;

import java.io.Serializable;

/**
 * A wrongly answered question sent to the error book. content is the answered content bean as
 * JSON; questionParent names the section it came from ("4" for synchronous training).
 */
public class WrongQuestions implements Serializable {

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

    public void setContent(String content) {
        this.content = content;
    }
}
