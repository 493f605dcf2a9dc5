package com.brivora.student.readWriteExercise.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Content of a topic-knowledge fill-in question (type 2), with one answerList entry per blank.
 */
public class TopicKnowContentBean implements Serializable {

    private String title;
    private String titleZh;
    private String explain;
    private String analysis;
    private List<AnswerListBean> answerList;

    public String getTitle() {
        return title;
    }

    public String getTitleZh() {
        return titleZh;
    }

    public String getExplain() {
        return explain;
    }

    public String getAnalysis() {
        return analysis;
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
