package com.brivora.student.model;

/**
 * One course of the improvement courses: its video, cover photo, text content and courseware.
 */
public class CourseDetailBean {

    private String name;
    private String culumPhoto;//封面
    private String culumVideo;//视频地址
    private String culumContent;//课程内容
    private String culumSeware;//课件

    public String getName() {
        return name;
    }

    public String getCulumPhoto() {
        return culumPhoto;
    }

    public String getCulumVideo() {
        return culumVideo;
    }

    public String getCulumContent() {
        return culumContent;
    }

    public String getCulumSeware() {
        return culumSeware;
    }
}
