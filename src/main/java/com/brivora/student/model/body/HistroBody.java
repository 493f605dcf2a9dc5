package com.brivora.student.model.body;

/**
 * One answered question saved into the history of a scored paper (saveScroeId, saveHisScroeId).
 * It is made from a SpeedOfProgressModel by a Gson round trip, which copies questionId,
 * questionType and score (the question model as JSON); the caller then sets scoreId (the score
 * record) or homeworkId.
 */
public class HistroBody {

    private String questionId;
    private String questionType;
    private String score;
    private String scoreId;
    private String homeworkId;

    public void setScoreId(String scoreId) {
        this.scoreId = scoreId;
    }

    public void setHomeworkId(String homeworkId) {
        this.homeworkId = homeworkId;
    }
}
