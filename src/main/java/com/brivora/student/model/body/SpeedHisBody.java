package com.brivora.student.model.body;

/**
 * Progress on one homework question, saved without scoring (saveHisPropre). It is made from a
 * SpeedOfProgressModel by a Gson round trip, which copies id, questionId, questionType and score
 * (the question model as JSON); the caller may set id to the homework's record id.
 */
public class SpeedHisBody {

    private String id;
    private String questionId;
    private String questionType;
    private String score;

    public void setId(String id) {
        this.id = id;
    }
}
