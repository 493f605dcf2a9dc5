package com.brivora.student.readWriteExercise.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Content of a passage fill-in question (type 7). Blanks in title are written as "_";
 * answerList has one entry per blank.
 */
public class EssayFillContentBean implements Serializable {

    private String title;
    private String explain;
    private List<AnswerListBean> answerList;

    public String getTitle() {
        return title;
    }

    public String getExplain() {
        return explain;
    }

    public List<AnswerListBean> getAnswerList() {
        return answerList;
    }

    /**
     * One blank: its key, the right answer, what the student typed (result) and
     * whether it was marked wrong.
     */
    public static class AnswerListBean implements Serializable {

        public boolean isWrong;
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
