package com.brivora.student.model;

/**
 * press and pressId are separate fields, and setting one does not fill the other.
 */
public class ListenAndSpeakTypeBean {

    public String id;
    public String press;//出版社id
    public String grade;//年级
    public String pressId;//出版社id
    public String period;//学段
    public String volume;//册次（面向新高考，加"必修上""必修下""选修上""选修下）
    public String common;//面向新课标，是否通用 0-否 1-是
    public String img;//图片
    public String name;
    public String type;//1-暑假衔接 2-寒假衔接 3-同步教学
    public String delFlag;//删除标志 0-正常 1-删除
    public String updateBy;//修改人id
}
