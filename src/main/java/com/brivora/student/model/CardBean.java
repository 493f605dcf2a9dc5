package com.brivora.student.model;

/**
 * Every status and type code is a String, so compare with "1" rather than 1. An absent field stays
 * null.
 */
public class CardBean {

    public String id;//卡id
    public String remarks;
    public String cardNum;//卡激活码
    public String cardType;//卡类型 1-开通vip 2-体验vip
    public String activationTime;//激活日期
    public String overTime;//到期日期
    public String cardSection;//有效期  1-月  2-年  3-季度  4-年
    public String press;//出版社ID
    public String activeId;//激活用户ID（学生ID）
    public String cardState;//卡当前状态，1是有效，2是无效
    public String applyState;//该卡申请状态 0-未使用，1-已使用
    public String originType;//卡来源 0-手动生成卡，1-机器生成卡，2-管理员申请的卡
    public String codeState;//卡激活状态，1-已被激活，0-未激活
    public String createBy;
    public String updateBy;
    public String delFlag;
    public String pressName;
    public String cardId;
    public String overDate;
}
