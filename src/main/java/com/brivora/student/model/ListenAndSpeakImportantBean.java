/*
 * A serializable article entry holding bilingual text, audio and timing as strings. It also
 * carries a float score and its history id.
 */
package com.brivora.student.model;

import java.io.Serializable;

public class ListenAndSpeakImportantBean implements Serializable {

    public String nameCn;
    public String textAudio;
    public String endTime;
    public String contentCn;
    public String contentEn;
    public String audioType;// 1 主要文章播放 2 短音频播放 3点读文章
    public String nameEn;
    public String id;
    public String startTime;
    public String audio;

    public String scoreId;//历史成绩ID主要文章ID
    public float score;
}
