/*
 * One reading resource entry with title, synopsis, cover, audio and category. userId is the only
 * int field, and the dates are strings.
 */
package com.brivora.student.model;

public class IntellReadListModel {

    public String id;
    public String createBy;
    public String createDate;
    public String updateBy;
    public String updateDate;
    public String remarks;
    public String delFlag;
    public String type;
    public String  datumCategory; //资源的目录id

    public String period;//学段
    public String title;//标题
    public String synopsis;//摘要
    public int userId;//用户id
    public String userName;//用户名
    public String audio;//音频
    public String cover;//封面
    public String audioType;
    public String fileList;
}
