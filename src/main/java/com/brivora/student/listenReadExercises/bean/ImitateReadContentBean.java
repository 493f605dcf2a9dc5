package com.brivora.student.listenReadExercises.bean;

import java.io.Serializable;

/**
 * Content of an imitate-reading item (type 11): a passage to listen to and read aloud.
 */
public class ImitateReadContentBean implements Serializable {

    private String title;
    private String explain;
    private String analysis;
    private String audioUrl;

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
}
