/*
 * Holds two string lists, markHistory and readHistory.
 */
package com.brivora.student.model;

import java.util.List;

/**
 * 测试历史的bean
 */
public class SntrainWirteHistoryBean {


    public List<String> markHistory;
    public List<String> readHistory;
}
