/*
 * Holds one question and its result; StoryFragmnet reads it from its arguments under "bean", plays
 * audioUrl and renders text, require and answerText.
 */
package com.brivora.student.gaozhong.gaozhong;

import java.io.Serializable;
import java.util.List;

public class RetellingData implements Serializable{

    public String title;
    public String explain;
    public String audioUrl;
    public int readyTime;
    public int recordTime;
    public String promptText;
    public String text;
    public String analysis;
    public String tipsTextZH;
    public String tipsTextEN;
    public String tipsUrl;
    /**
     * A string on a 5-point scale; StoryFragmnet turns "3" into 3/5 of the total mark.
     */
    public String score;
    public String recordAudio;
    public String average;
    public String require;
    public String answerText;
    public FileListBean fileList;

    public static class FileListBean implements Serializable{
        public List<AudioUrlBean> audioUrl;
        public List<AudioUrlBean> tipsUrl;

        public static class AudioUrlBean implements Serializable{
            public String uid;
            public String name;
            public String url;
            public String status;
        }
    }
}
