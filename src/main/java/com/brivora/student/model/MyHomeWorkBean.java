package com.brivora.student.model;

import java.util.List;

/**
 * total is a float while size, current and pages are ints. records is null until assigned.
 */
public class MyHomeWorkBean {

    public float total;
    public int size;
    public int current;
    public boolean searchCount;
    public int pages;
    public List<RecordsBean> records;

    /**
     * score is a float but totalScore and starNum are Strings, so parse before comparing.
     */
    public static class RecordsBean {

        public String id;//作业id
        public String homeworkName;//作业名称
        public String deadline;//截止时间
        public String type;//作业类型 0-模块作业 1-衔接作业 2-随堂作业（目前此类作业与模块作业是一样的，在做哪个测试卷有区别） 3-微习作
        public String examType;//作业子类型 0-模拟全真测试 1-分模块测试（听说 0，阅读1，笔试2）3-微习作
        public float  score;//得分
        public String examPaperId;//测试卷id
        public String remarks;//备注
        public String unitScoreId;//单元成绩id
        public String moduleType;//考试等级  1级 2级 3级
        public String childColumn;//今年阅读 1-今年阅读 2-非今年阅读
        public String totalScore;//总分
        public String bookId;
        public String tagType;//作业汇总状态 状态 0-未做 1-已做
        public String starNum; //作业或者考试 的星星数量
        public String updateDate; //作业或者考试 日期
    }
}
