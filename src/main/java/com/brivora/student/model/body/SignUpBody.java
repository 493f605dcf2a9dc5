/*
 * Carries registration fields as write-only strings, each setter only assigning its field with no
 * check.
 */
package com.brivora.student.model.body;

/**
 * Sign-up (postSignUp), and binding a phone to an account (bindingPhone), which sends only stuTel
 * and smsCode.
 */
public class SignUpBody {

    private String stuTel;
    private String smsCode;
    private String stuPassword;
    /**
     * bindingPhone leaves stuSection, stuPress, stuPassword and originType unset, so they stay
     * null and are left out, and that call shares this body with sign-up.
     */
    private String stuSection;
    private String stuPress;
    private String originType;

    public void setStuTel(String stuTel) {
        this.stuTel = stuTel;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setStuPassword(String stuPassword) {
        this.stuPassword = stuPassword;
    }

    public void setStuSection(String stuSection) {
        this.stuSection = stuSection;
    }

    public void setStuPress(String stuPress) {
        this.stuPress = stuPress;
    }

    public void setOriginType(String originType) {
        this.originType = originType;
    }
}
