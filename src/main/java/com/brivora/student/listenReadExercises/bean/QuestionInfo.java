package com.brivora.student.listenReadExercises.bean;

/**
 * What an exercise screen keeps per page: the question's id and type, its audio (listening
 * questions only) and its history id once saved.
 */
public class QuestionInfo {

    private String questionId;
    private String questionType;
    private String audioUrl;
    private String historyId;

    public QuestionInfo(String questionId, String questionType, String historyId) {
        this(questionId, questionType, null, historyId);
    }

    public QuestionInfo(String questionId, String questionType, String audioUrl, String historyId) {
        this.questionId = questionId;
        this.questionType = questionType;
        this.audioUrl = audioUrl;
        this.historyId = historyId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getQuestionType() {
        return questionType;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getHistoryId() {
        return historyId;
    }

    public void setHistoryId(String historyId) {
        this.historyId = historyId;
    }
}
