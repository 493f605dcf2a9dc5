/*
 * Holds a question set as public fields. It carries a title, an explanation, a bilingual
 * first-question title, a video with its file list, ready, record and play-count settings, an
 * overall float result and two answer lists. All nested types implement Serializable, so the full
 * graph serializes with the outer object.
 */
package com.brivora.student.gaozhong.gaozhong;

import java.io.Serializable;
import java.util.List;

public class SnCosPlayData implements Serializable {
    public String title;
    public String explain;
    public String questionOneTitleZH;
    public String questionOneTitleEN;
    public String videoUrl;
    public int readyTime;
    public int recordTime;
    public int playTimes;
    public float result;
    public List<VideoListBean> videoList;
    public List<QuestionOneListBean> questionOneList;
    public List<QuestionTwoListBean> questionTwoList;

    public static class VideoListBean implements Serializable{
        public String name;
        public String uid;
        public String status;
        public String url;
    }

    /**
     * Unlike the entries in CosPlayData, result is a float and key is a String.
     */
    public static class QuestionOneListBean implements Serializable{
        public float result;
        public String title;
        public String topic;
        public String replyText;
        public String replyUrl;
        public String recordUrl;
        public String answer;
        public String key;
    }

    public static class QuestionTwoListBean implements Serializable{
        public String title;
        public String topicEN;
        public String topicZH;
        /**
         * topicEH sits beside topicEN and topicZH as a separate field.
         */
        public String topicEH;
        public String questionText;
        public String questionUrl;
        public String answer;
        public String key;
        public float result;
        public String recordUrl;
    }
}
