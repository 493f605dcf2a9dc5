package com.brivora.student.listenReadExercises.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Content of a listening fill-in-the-blanks question (type 6). Blanks in title are written
 * as "_"; answerList has one entry per blank.
 */
public class ListenFillContentBean implements Serializable {

    private String title;
    private String explain;
    private String analysis;
    private String audioUrl;
    private List<AnswerListBean> answerList;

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

    public List<AnswerListBean> getAnswerList() {
        return answerList;
    }

    /**
     * One blank: its key, the right answer and what the student typed (result).
     */
    public static class AnswerListBean implements Serializable {

        private String key;
        private String answer;
        private String result;

        public String getKey() {
            return key;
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
    }
}
