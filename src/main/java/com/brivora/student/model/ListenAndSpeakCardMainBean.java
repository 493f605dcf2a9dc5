package com.brivora.student.model;

import java.io.Serializable;

/**
 * Serializable. score defaults to 0 when not set, and wordType is a String code.
 */
public class ListenAndSpeakCardMainBean implements Serializable {

    public String id;
    public String unitId;//单元id
    public String word;//单词
    public String wordType;//0-主要词语 1-卡片词语
    public String detailMeaning;//详细释义
    public String americanPhonetic;//美式音标
    public String britishPhonetic;//英式音标
    public String americanSound;//美读
    public String scoreId;//单词历史成绩
    public float score;//词语图谱分数
}
