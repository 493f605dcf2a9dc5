/*
 * Holds a listening single-choice question: the audio, the explain and analysis texts, the options
 * as key and content pairs, the correct answer and the student's pick. Only result has a setter;
 * every other field is filled by deserialization.
 */
package com.brivora.student.model.questionModel;

import java.util.List;

/**
 * Listening question type 1: a single choice after an audio. result is the key the student chose.
 */
public class QuestionTypeOneModel {

    private String title;
    private String explain;
    private String analysis;
    private String audioUrl;
    private String answer;
    /**
     * Stays null until setResult is called, so a null result means no option has been picked in
     * this model.
     */
    private String result;
    private List<ChoiceListBean> choiceList;

    public String getTitle() {
        return title;
    }

    public String getExplain() {
        return explain;
    }

    public String getAnalysis() {
        return analysis;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getAnswer() {
        return answer;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<ChoiceListBean> getChoiceList() {
        return choiceList;
    }

    /**
     * Its key is the value stored into result when this option is picked.
     */
    public static class ChoiceListBean {

        private String key;
        private String content;

        public String getKey() {
            return key;
        }

        public String getContent() {
            return content;
        }
    }
}
