package com.brivora.student.listenReadExercises.bean;

import java.io.Serializable;

/**
 * Content of a sentence fill-in listening question (type 2). result holds the typed answer.
 */
public class SentenceFillContentBean implements Serializable {

    private String title;
    private String explain;
    private String analysis;
    private String audioUrl;
    private String answer;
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

    public String getAudioUrl() {
        return audioUrl;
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
