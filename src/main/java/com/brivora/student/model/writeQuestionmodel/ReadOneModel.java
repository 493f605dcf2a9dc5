/*
 * Holds one reading passage (title), its analysis and its questions. Each question carries its own
 * choice list, the right answer and the student's result. setResult is the only setter, so result
 * is the one value that can change after the object is filled.
 */
package com.brivora.student.model.writeQuestionmodel;

import java.util.List;

/**
 * Written question: reading comprehension with single-choice questions. Each question's result is
 * the title (letter) of the picked choice.
 */
public class ReadOneModel {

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

    public static class QuestionListBean {

        private String key;
        private String title;
        private String topic;
        private String answer;
        /**
         * Holds the picked choice's title, so it is compared by the letter in ChoiceListBean.title
         * and not by the choice's text; it stays null until it is set.
         */
        private String result;
        private List<ChoiceListBean> choiceList;

        public String getKey() {
            return key;
        }

        public String getTitle() {
            return title;
        }

        public String getTopic() {
            return topic;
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
         * Choices belong to their own question, so the same letter can appear under every question
         * without clashing.
         */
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
