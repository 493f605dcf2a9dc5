/*
 * Carries one score entry with homework, student, symbol and relation ids. homeworkId and
 * studentId have setters only, and score is a String. A list of these is the body
 * SymbolModel.addScore sends.
 */
package com.brivora.student.model;

public class SymbolChallengeScoreBean {

    private String homeworkId;
    private String studentId;
    private String symbolId;
    private String relationId;
    private String score;

    public void setHomeworkId(String homeworkId) {
        this.homeworkId = homeworkId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getSymbolId() {
        return symbolId;
    }

    public void setSymbolId(String symbolId) {
        this.symbolId = symbolId;
    }

    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
