/*
 * Holds a phone number, an SMS code and a new password as strings that are set through setters and
 * never read back here.
 */
package com.brivora.student.model.body;

/**
 * Password reset by SMS code (forgetPws).
 */
public class ForgetPwsBody {

    private String stuTel;
    private String smsCode;
    private String stuPassword;

    public void setStuTel(String stuTel) {
        this.stuTel = stuTel;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setStuPassword(String stuPassword) {
        this.stuPassword = stuPassword;
    }
}
