package com.brivora.student.model.writeQuestionmodel;

import java.util.List;

/**
 * Written question: cloze test. A passage with numbered blanks; each blank is a single choice and
 * its result is the title (letter) of the picked choice.
 */
public class ClozetestModel {

    private String title;
    private String analysis;
    private List<QuestionListBean> questionList;

    public String getTitle() {
        return title;
    }

    public String getAnalysis() {
        return analysis;
    }

    public List<QuestionListBean> getQuestionList() {
        return questionList;
    }

    /** One blank; key is its number as the error book shows it. */
    public static class QuestionListBean {

        private String key;
        private String title;
        private String answer;
        private String result;
        private List<ChoiceListBean> choiceList;

        public String getTitle() {
            return title;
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

        public static class ChoiceListBean {

            private String title;
            private String content;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
