package com.brivora.student.listenReadExercises.bean;

import java.io.Serializable;

/**
 * Content of an information-report speaking item. Its recording is in audioFile, and analysis
 * holds the reference answer.
 */
public class InfoReportContentBean implements Serializable {

    private String title;
    private String explain;
    private String analysis;
    private String audioFile;

    public String getTitle() {
        return title;
    }

    public String getExplain() {
        return explain;
    }

    public String getAnalysis() {
        return analysis;
    }

    public String getAudioFile() {
        return audioFile;
    }
}
