/*
 * Holds a single-answer fill-in question with its text, explanation, analysis and right answer.
 * Only result has a setter.
 */
package com.brivora.student.readWriteExercise.bean;

import java.io.Serializable;

/**
 * Content of a unit-vocabulary fill-in question (type 1). result holds the typed word.
 */
public class UnitWordContentBean implements Serializable {

    private String title;
    private String explain;
    private String analysis;
    private String answer;
    /**
     * This field holds the typed word; it stays null until setResult is called.
     */
    private String result;

    public String getTitle() {
        return title;
    }

    public String getExplain() {
        return explain;
    }

    public String getAnalysis() {
        return analysis;
    }

    public String getAnswer() {
        return answer;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
