/*
 * A single message with the same fields as MessageCentralModel.RecordsBean except recipientType.
 * Unlike that class, it is not Serializable.
 */
package com.brivora.student.model;

/**
 * 消息开启
 */

public class MessageContent {

    public String id;
    public String remarks;
    public String createBy;
    public String createDate;
    public String updateBy;
    public String delFlag;
    public String recipientId;
    public String messageType;
    public String msgContent;
    public String isRead;
    public String msgSummary;
}
