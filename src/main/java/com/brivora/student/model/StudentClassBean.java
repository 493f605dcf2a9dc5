package com.brivora.student.model;

/**
 * The student's class. classFlag: empty or "2" no class, "0" waiting for approval, "1" joined.
 */
public class StudentClassBean {

    private String className;
    private String classFlag;

    public String getClassName() {
        return className;
    }

    public String getClassFlag() {
        return classFlag;
    }
}
