package com.brivora.student.model.writeQuestionmodel;

import java.util.List;

/**
 * Written question: reading with typed answers. Each item (choice) has a key, a topic, the right
 * answer and the text the student typed as result. explain and answerList (each blank's key and
 * right answer) are what the error book shows of the passage and its answers.
 */
public class ReadTwoModel {

    private String title;
    private String analysis;
    private String explain;
    private List<AnswerListBean> answerList;
    private List<ChoiceListBean> choiceList;

    public String getTitle() {
        return title;
    }

    public String getAnalysis() {
        return analysis;
    }

    public List<ChoiceListBean> getChoiceList() {
        return choiceList;
    }

    public static class AnswerListBean {

        private String key;
        private String result;
    }

    public static class ChoiceListBean {

        private String key;
        private String topic;
        private String answer;
        private String result;

        public String getKey() {
            return key;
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
    }
}
