package com.brivora.student.model.body;

/**
 * Password change (changePws): the student's id, the old password (sent as parentsTel) and the
 * new one.
 */
public class AccountBody {

    private String id;
    private String parentsTel;
    private String stuPassword;

    public void setId(String id) {
        this.id = id;
    }

    public void setParentsTel(String parentsTel) {
        this.parentsTel = parentsTel;
    }

    public void setStuPassword(String stuPassword) {
        this.stuPassword = stuPassword;
    }
}
