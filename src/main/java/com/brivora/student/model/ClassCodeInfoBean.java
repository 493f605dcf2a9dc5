package com.brivora.student.model;

/**
 * The class found by a class code (joinClass). permitsFlag "1" means the class takes new students.
 */
public class ClassCodeInfoBean {

    private String id;
    private String schoolId;
    private String gradeId;
    private String permitsFlag;

    public String getId() {
        return id;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getGradeId() {
        return gradeId;
    }

    public String getPermitsFlag() {
        return permitsFlag;
    }
}
