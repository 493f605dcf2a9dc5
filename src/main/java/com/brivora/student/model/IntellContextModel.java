/*
 * One text segment of an article. It holds English and Chinese content, audio with start and end
 * times kept as strings, and an int serial for ordering.
 */
package com.brivora.student.model;

public class IntellContextModel {

    public String id;
    public String createBy;
    public String updateBy;
    public String remarks;
    public String delFlag;
    public String textId;//精读下的文章ID
    public int serial;//序号
    public String startTime;//音频开始时间
    public String endTime;//音频结束时间
    public String contentCn;//文章中文内容
    public String contentEn;//文章英文内容
    public String audio;//音频
    public String fileList;

    public String paraFlag;
}
