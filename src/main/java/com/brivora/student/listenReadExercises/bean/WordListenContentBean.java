package com.brivora.student.listenReadExercises.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Content of a word-listening choice question (type 1), parsed from the question's content
 * JSON. result holds the key the student chose and is saved back in the history score.
 */
public class WordListenContentBean implements Serializable {

    private String title;
    private String explain;
    private String analysis;
    private String audioUrl;
    private String answer;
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
     * One choice: its letter key and its text.
     */
    public static class ChoiceListBean implements Serializable {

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
