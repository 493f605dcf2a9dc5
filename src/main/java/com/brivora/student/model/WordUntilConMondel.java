package com.brivora.student.model;

import java.util.List;

/**
 * The words of a unit (or of the wrong-word review). Wrong choices are "/"-separated lists.
 */
public class WordUntilConMondel {

    public List<DataBean> data;

    public static class DataBean {
        public String id;
        public String word;
        public String mainMeaning;//词义
        public String britishSound;//英音
        public String americanSound;//美音
        public String wordWrong;//干扰单词
        public String meaningWrong;//干扰词义
        public String splitCorrect;//正确拆分
        public String splitInterfere;//干扰拆分
    }
}
