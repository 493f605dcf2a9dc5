package com.brivora.student.listenReadExercises.bean;

import java.io.Serializable;

/**
 * Content of a listen-and-reply speaking item.
 */
public class ListenReplyContentBean implements Serializable {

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
