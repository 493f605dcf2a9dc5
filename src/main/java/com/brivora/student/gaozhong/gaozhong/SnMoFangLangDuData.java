/*
 * Holds text with Chinese and English versions, audio and video URLs, timing, an analysis and a
 * float result as public Serializable fields.
 */
package com.brivora.student.gaozhong.gaozhong;

import java.io.Serializable;
import java.util.List;

public class SnMoFangLangDuData implements Serializable {
    public String title;
    public String explain;
    public String audioUrl;
    public String text;
    public int recordTime;
    public int readyTime;
    public float result;
    public String analysis;
    public String videoUrl;
    public String textZH;
    public String textEN;
    public List<AudioListBean> audioList;
    /**
     * videoList reuses AudioListBean for its entries.
     */
    public List<AudioListBean> videoList;

    public static class AudioListBean implements Serializable{
        public String uid;
        public String name;
        public String url;
        public String status;
    }
}
