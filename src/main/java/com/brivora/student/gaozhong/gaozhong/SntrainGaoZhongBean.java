/*
 * Plain record holding an id, creation and update metadata, del_flag, remarks, modular, book, unit
 * and history ids, an int questionMark, and type, content and summary strings.
 */
package com.brivora.student.gaozhong.gaozhong;

public class SntrainGaoZhongBean {
    public String id;
    public String createDate;
    public String updateDate;
    public String createBy;
    public String updateBy;
    public String del_flag;
    public String remarks;
    public String modularId;
    public String bookId;
    public String unitId;
    public String historyId;
    public int questionMark;
    public String questionType;
    public String content;
    public String summary;
}
