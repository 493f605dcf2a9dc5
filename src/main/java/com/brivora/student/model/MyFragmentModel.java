/*
 * A student profile with contact, school, press, region, class year and account fields, mostly
 * strings. parentsTel, smsCode, createBy and fileList are typed Object, so they accept any value
 * shape and callers must check or cast them before use.
 */
package com.brivora.student.model;

public class MyFragmentModel {

    public String id;
    public String stuName;
    public String stuSex;
    public String stuTel;
    public String stuEmail;
    public String schoolId;
    public Object parentsTel;//家长电话
    public String stuTeam;
    public String stuPassword;
    public Object smsCode;
    public String updateBy;
    public String delFlag;
    public String stuPress;//出版社
    public String stuSection;
    public String address;//详细地址
    public String province;
    public String city;
    public String county;
    public String classFlag;
    public String classYear;//学年
    public Object createBy;
    public String remarks;
    public String originType;
    public String equipmentType;
    public String clientId;
    public String vipType;
    public String avatar;
    public Object fileList;
}
