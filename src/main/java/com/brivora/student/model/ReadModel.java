/*
 * Three query strings: period, category id and type.
 */
package com.brivora.student.model;

/**
 * 查询 阅读文章每日分享 接口
 */

public class ReadModel {
    public String period;
    public String datumCategory;
    public String type;
}
