package com.brivora.student.model.questionModel;

/**
 * Speaking question type 5: a passage read aloud. readTime and recordTime are the preparation and
 * recording times in milliseconds (0 means the default).
 */
public class QuestionTypeFiveModel {

    private String title;
    private String analysis;
    private int readTime;
    private int recordTime;
    private String score;
    private String recordAudio;

    public String getTitle() {
        return title;
    }

    public String getAnalysis() {
        return analysis;
    }

    public int getReadTime() {
        return readTime;
    }

    public int getRecordTime() {
        return recordTime;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setRecordAudio(String recordAudio) {
        this.recordAudio = recordAudio;
    }
}
