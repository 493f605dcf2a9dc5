/*
 * Nests three levels: the model holds explain, analysis and a list of questions; each question
 * holds its topic, its answer, the student's result and its own choices; each choice holds a title
 * and content. Only result can be changed, so a stored copy differs from the loaded question only
 * in the picks.
 */
package com.brivora.student.model.questionModel;

import java.util.List;

/**
 * Listening question type 2: a longer text with several single-choice questions. Each question's
 * result is the title (letter) of the choice the student picked.
 */
public class QuestionTypeTwoModel {

    private String explain;
    private String analysis;
    private List<QuestionListBean> questionList;

    public String getExplain() {
        return explain;
    }

    public String getAnalysis() {
        return analysis;
    }

    public List<QuestionListBean> getQuestionList() {
        return questionList;
    }

    public static class QuestionListBean {

        private String topic;
        private String answer;
        /**
         * Null until setResult is called for this question; each question in questionList keeps
         * its own pick, independent of the others.
         */
        private String result;
        private List<ChoiceListBean> choiceList;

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
         * Nested inside QuestionListBean, so every question has its own separate list of choices.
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
