/*
 * Holds an exercise's data as public fields. It has two questions, each with Chinese and English
 * titles and a URL, plus a video, timing and play counts, an analysis and text. The per-question
 * answers are kept in choiceList and choiceList2. All nested types implement Serializable, so the
 * full object graph serializes together.
 */
package com.brivora.student.gaozhong.gaozhong;

import java.io.Serializable;
import java.util.List;

public class CosPlayData implements Serializable{


    public String questionOneTitleZH;
    public String questionOneTitleEN;
    public String questionOneUrl;

    public FileListBean fileList;
    public String videoUrl;
    public String questionTwoTitleZH;
    public String questionTwoTitleEN;
    public String questionTwoUrl;
    public String average;
    public int readyTime;
    public int playNum;
    public String analysis;
    public String text;
    public List<ChoiceListBean> choiceList;
    public List<ChoiceList2Bean> choiceList2;

    /**
     * All three lists reuse VideoListBean, so every file entry has the same uid, name, url and
     * status shape.
     */
    public static class FileListBean implements Serializable{
        public List<VideoListBean> videoList;
        public List<VideoListBean> questionOneList;
        public List<VideoListBean> questionTwoList;

        public static class VideoListBean implements Serializable {
            public String uid;
            public String name;
            public String url;
            public String status;
        }
    }

    public static class ChoiceListBean implements Serializable {
        public String title;
        public String replyText;
        public String replyUrl;
        public String recordUrl;
        public String score;
        public String topic;
        public String answer;
        /**
         * key is an int here, while the Sn beans store it as a String.
         */
        public int key;
    }

    public static class ChoiceList2Bean implements Serializable {
        public String title;
        public String topicZH;
        public String topicEN;
        public String topic;
        public String answer;
        public String questionUrl;
        public String score;
        public String recordUrl;
        public int key;
    }
}
