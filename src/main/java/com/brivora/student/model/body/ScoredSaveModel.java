/*
 * Collects what identifies a paper and its score as strings, set one at a time through setters.
 * Nothing in the class reads them back, and a field the caller skips stays null.
 */
package com.brivora.student.model.body;

/**
 * The final score of an exam or homework paper (postSaveScore, postHisSaveScore, saveExamScore).
 */
public class ScoredSaveModel {

    private String examType;
    private String analogType;
    private String examPaperId;
    private String examPaperName;
    private String bookId;
    /**
     * score and totalScore are plain strings, so no number check, rounding or
     * score-not-above-total rule applies here; the caller formats both before setting them.
     */
    private String score;
    private String totalScore;

    public void setExamType(String examType) {
        this.examType = examType;
    }

    public void setAnalogType(String analogType) {
        this.analogType = analogType;
    }

    public void setExamPaperId(String examPaperId) {
        this.examPaperId = examPaperId;
    }

    public void setExamPaperName(String examPaperName) {
        this.examPaperName = examPaperName;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }
}
