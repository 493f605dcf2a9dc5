/*
 * Serializable holder pairing a title with a list of chosen-answer items. Serializing the list
 * also requires its item type to be serializable.
 */
package com.brivora.student.model;

import com.brivora.student.readWriteExercise.bean.AnswerChonsenInfoBean;

import java.io.Serializable;
import java.util.List;

/**
 * 答题卡数据，列表项为 AnswerChonsenInfoBean
 */

public class AnswerSheetBean implements Serializable {
    public String title;
    public List<AnswerChonsenInfoBean> list;
}
