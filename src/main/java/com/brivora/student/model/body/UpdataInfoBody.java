/*
 * Gathers profile changes as write-only strings: each setter assigns its argument with no
 * validation, trimming or conversion. A caller changes one attribute by setting just that field
 * and leaving every other field null, so several callers can reuse the same body for unrelated
 * updates.
 */
package com.brivora.student.model.body;

/**
 * Changes to the student's profile (upDataInfomention). Only the fields that are set are sent,
 * since Gson leaves out nulls.
 */
public class UpdataInfoBody {

    private String id;
    private String stuName;
    private String stuSex;
    private String stuSection;
    private String stuPress;
    private String classYear;
    /**
     * province, city and county are three separate strings, so an address chosen in a picker takes
     * three setter calls, and setting only some of them sends only those.
     */
    private String province;
    private String city;
    private String county;
    private String remarks;
    private String avatar;
    private String schoolId;
    private String stuTeam;
    private String classFlag;
    private String originType;
    /**
     * clientId and equipmentType go out in the same body as the profile fields, so one update can
     * carry them with or without other changes.
     */
    private String clientId;
    private String equipmentType;

    /**
     * Each setter stores the value as given, so an empty string is still sent as a value and can
     * overwrite stored data, while null is left out.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }

    public void setStuSex(String stuSex) {
        this.stuSex = stuSex;
    }

    public void setStuSection(String stuSection) {
        this.stuSection = stuSection;
    }

    public void setStuPress(String stuPress) {
        this.stuPress = stuPress;
    }

    public void setClassYear(String classYear) {
        this.classYear = classYear;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setStuTeam(String stuTeam) {
        this.stuTeam = stuTeam;
    }

    public void setClassFlag(String classFlag) {
        this.classFlag = classFlag;
    }

    public void setOriginType(String originType) {
        this.originType = originType;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setEquipmentType(String equipmentType) {
        this.equipmentType = equipmentType;
    }
}
