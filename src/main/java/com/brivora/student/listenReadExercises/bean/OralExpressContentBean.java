package com.brivora.student.listenReadExercises.bean;

import java.io.Serializable;

/**
 * Content of an oral-expression speaking item. analysis holds the reference answer.
 */
public class OralExpressContentBean implements Serializable {

    private String title;
    private String explain;
    private String analysis;

    public String getTitle() {
        return title;
    }

    public String getExplain() {
        return explain;
    }

    public String getAnalysis() {
        return analysis;
    }
}
