/*
 * One textbook entry whose descriptive fields are strings. sort, fileList and the audit fields
 * createBy, createDate, updateBy, updateDate and delFlag are typed Object, so callers must check
 * or cast them.
 */
package com.brivora.student.model;

public class BookInfoBean {

    public String id;
    public Object createBy;
    public Object createDate;
    public Object updateBy;
    public Object updateDate;
    public Object delFlag;
    public String type;
    public String  name;
    public Object sort;
    public String grade;
    public String press;
    public String period;
    public String volume;
    public String common;
    public String required;
    public String elective;
    public String study;
    public String img;
    public Object fileList;
}
