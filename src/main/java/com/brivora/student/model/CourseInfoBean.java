package com.brivora.student.model;

/**
 * One entry of a course list (improvement courses of one type).
 */
public class CourseInfoBean {

    private String id;
    private String name;
    private String culumPhoto;
    private String culumText;//简介

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCulumPhoto() {
        return culumPhoto;
    }

    public String getCulumText() {
        return culumText;
    }
}
