/*
 * A paged list of messages using the shared paging fields. records holds each message with its
 * recipient, type, content, summary and read state. isRead is a string, not a boolean.
 */
package com.brivora.student.model;

import java.io.Serializable;
import java.util.List;

public class MessageCentralModel implements Serializable {

    public int total;
    public int size;
    public int current;
    public boolean searchCount;
    public int pages;
    public List<RecordsBean> records;

    public static class RecordsBean implements Serializable {

        public String id;
        public String remarks;
        public String createBy;
        public String createDate;
        public String updateBy;
        public String delFlag;
        public String recipientId;
        public String recipientType;
        public String messageType;
        public String msgContent;
        public String isRead;
        public String msgSummary;
    }
}
