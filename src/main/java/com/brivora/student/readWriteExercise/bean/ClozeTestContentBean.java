package com.brivora.student.readWriteExercise.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Content of a cloze test (type 5): a passage with blanks and one choice question per blank.
 */
public class ClozeTestContentBean implements Serializable {

    private String title;
    private String explain;
    private List<QuestionListBean> questionList;

    public String getTitle() {
        return title;
    }

    public String getExplain() {
        return explain;
    }

    public List<QuestionListBean> getQuestionList() {
        return questionList;
    }

    /**
     * One blank's question. result holds the chosen key; isWrong is set by
     * ClozeChoiceAdapter.
     */
    public static class QuestionListBean implements Serializable {

        public boolean isWrong;
        private String title;
        private String answer;
        private String analysis;
        private String result;
        private List<ChoiceListBean> choiceList;

        public String getTitle() {
            return title;
        }

        public String getAnswer() {
            return answer;
        }

        public String getAnalysis() {
            return analysis;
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
