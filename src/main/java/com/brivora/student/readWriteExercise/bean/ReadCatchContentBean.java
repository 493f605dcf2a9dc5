package com.brivora.student.readWriteExercise.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Content of a reading comprehension item (type 6): a passage and its choice questions.
 */
public class ReadCatchContentBean implements Serializable {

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
     * One question on the passage. result holds the chosen key; isWrong is set by
     * ReadingChoiceAdapter.
     */
    public static class QuestionListBean implements Serializable {

        public boolean isWrong;
        private String title;
        private String topic;
        private String answer;
        private String analysis;
        private String result;
        private List<ChoiceListBean> choiceList;

        public String getTitle() {
            return title;
        }

        public String getTopic() {
            return topic;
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
