/*
 * Holds one question's audio, summary, timing, analysis, answer and float result, plus
 * Serializable lists of audio files and answer entries.
 */
package com.brivora.student.gaozhong.gaozhong;

import java.io.Serializable;
import java.util.List;

public class SnRetellingData implements Serializable {
    public String title;
    public String explain;
    public String audioUrl;
    public String summary;
    public int readyTime;
    public int recordTime;
    public String analysis;
    public String answer;
    public float result;
    public List<AudioListBean> audioList;
    public List<AnswerListBean> answerList;

    public static class AudioListBean implements Serializable{
        public String uid;
        public String name;
        public String url;
        public String status;
    }

    /**
     * Answer entries are keyed by a String, like the other Sn beans.
     */
    public static class AnswerListBean implements Serializable{
        public String key;
        public String content;
        public String title;
        public String answer;
    }
}
