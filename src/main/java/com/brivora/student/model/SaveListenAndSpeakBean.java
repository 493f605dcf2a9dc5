package com.brivora.student.model;

/**
 * count and score default to 0 when not set, and the type codes are Strings.
 */
public class SaveListenAndSpeakBean {

    public String createBy;
    public String updateBy;
    public String type;//阶段 0-综合学习 1-听说2 - 阅读
    public String wordType;//主要内容 文章 0-主要文章 1-短文
    public String contentId;//文章id 音频id 单词id 课名朗读id
    public float score;//综合学习 阅读时使用
    public String wordId;//单词id
    public String textId;
    public String scoreId;
    public String studentId;//学生id用户id
    public String unitId;//单元id
    public String id;
    public int count;//重做次数
}
