package com.brivora.student.lrc;

import java.io.Serializable;

/**
 * One listening piece of a category: its list entry (cover, name, intro, type) and what the player
 * needs (the audio and its LRC subtitle file).
 */
public class IntelligentHearModel implements Serializable {

    private String name;
    private String intro;
    private String type;
    private String coverUrl;
    private String audioUrl;
    private String subtitleUrl;

    public String getName() {
        return name;
    }

    public String getIntro() {
        return intro;
    }

    public String getType() {
        return type;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getSubtitleUrl() {
        return subtitleUrl;
    }
}
