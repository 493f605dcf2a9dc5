package com.brivora.student.model;

/**
 * A course type: one tab of the improvement courses screen.
 */
public class CourseTypeBean {

    private String typeId;
    private String type;//类型名称

    public String getTypeId() {
        return typeId;
    }

    public String getType() {
        return type;
    }
}
