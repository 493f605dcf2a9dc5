package com.brivora.student.readWriteExercise.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Content of a single-choice question (grammar knowledge, type 3, and single choice, type 4).
 * result holds the chosen key.
 */
public class GrammarKnowContentBean implements Serializable {

    private String title;
    private String explain;
    private String analysis;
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
