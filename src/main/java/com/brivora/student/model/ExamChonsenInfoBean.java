package com.brivora.student.model;

import com.brivora.student.model.allListenAndWirte.AllTypeQuestionBean;

import java.util.List;

/**
 * One group of the exam answer sheet: a module title and the dots of its questions.
 */
public class ExamChonsenInfoBean {
    public String title;
    public List<AllTypeQuestionBean> list;

    public ExamChonsenInfoBean(String title, List<AllTypeQuestionBean> list) {
        this.title = title;
        this.list = list;
    }
}
