package com.brivora.student.model;

/**
 * 退出登陆消息内容
 */

public class LogoutBean {
    public String id;
    public String secretKey;//秘钥
    public String updateBy;//修改人id
    public String updateDate;//修改 时间
}
