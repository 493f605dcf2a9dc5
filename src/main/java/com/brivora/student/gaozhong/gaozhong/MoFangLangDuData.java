/*
 * Holds an exercise's audio and video links, read time, recorded audio, analysis, score, text,
 * average and a list of flow steps as public fields. Every nested type is Serializable, so the
 * whole graph serializes with the outer object.
 */
package com.brivora.student.gaozhong.gaozhong;

import java.io.Serializable;
import java.util.List;

public class MoFangLangDuData implements Serializable{
    public String audioUrl;
    /**
     * fileList.audioUrl is a list of file entries, separate from the single audioUrl string above.
     */
    public FileListBean fileList;
    public int readTime;
    public String recordAudio;
    public String analysis;
    public String videoUrl;
    public String score;
    public String text;
    public List<FlowListBean> flowList;
    public String average;
    public static class FileListBean implements Serializable{
        /**
         * AudioUrlBean and VideoUrlBean have the same four fields but are distinct types.
         */
        public List<AudioUrlBean> audioUrl;
        public List<VideoUrlBean> videoUrl;

        public static class AudioUrlBean implements Serializable{
            public String uid;
            public String name;
            public String url;
            public String status;
        }

        public static class VideoUrlBean implements Serializable{
            public String uid;
            public String name;
            public String url;
            public String status;
        }
    }

    public static class FlowListBean implements Serializable{
        public String title;
        public String tipsUrl;
        public String textZH;
        public String textEN;
        /**
         * Each flow step pairs Chinese and English text with a tips URL and its own file list; key
         * is a String.
         */
        public String key;
        public List<FileListBeanX> fileList;

        public static class FileListBeanX implements Serializable{
            public String uid;
            public String name;
            public String url;
            public String status;
        }
    }
}
