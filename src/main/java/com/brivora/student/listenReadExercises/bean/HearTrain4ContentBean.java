package com.brivora.student.listenReadExercises.bean;

import java.io.Serializable;

/**
 * Content of a sentence read-aloud item (type 10): the English sentence and its Chinese.
 */
public class HearTrain4ContentBean implements Serializable {

    private String title;
    private String titleZh;
    private String explain;
    private String analysis;
    private String audioUrl;

    public String getTitle() {
        return title;
    }

    public String getTitleZh() {
        return titleZh;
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
}
