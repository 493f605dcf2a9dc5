/*
 * Plain holder of twelve public String fields with no behaviour; fileList is kept as one String,
 * not a list.
 */
package com.brivora.student.model;

public class SysBannerModel {

    public String createBy;
    public String delFlag;
    public String id;
    public String name;
    public String pic;
    public String type;
    public String updateBy;
    public String article;
    public String link;
    public String fileList;
    public String remarks;
    public String updateUser;
}
