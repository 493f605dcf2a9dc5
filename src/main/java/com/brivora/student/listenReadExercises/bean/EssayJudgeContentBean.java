package com.brivora.student.listenReadExercises.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Content of a passage listening question (type 3): one recording with several choice
 * sub-questions.
 */
public class EssayJudgeContentBean implements Serializable {

    private String explain;
    private String analysis;
    private String audioUrl;
    /** The sub-questions' answers joined in order, which the error book's redo is checked against. */
    private String answer;
    private List<QuestionListBean> questionList;

    public String getExplain() {
        return explain;
    }

    public String getAnalysis() {
        return analysis;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public List<QuestionListBean> getQuestionList() {
        return questionList;
    }

    /**
     * One sub-question. result holds the key the student chose.
     */
    public static class QuestionListBean implements Serializable {

        private String key;
        private String topic;
        private String answer;
        private String result;
        private List<ChoiceListBean> choiceList;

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

        public List<ChoiceListBean> getChoiceList() {
            return choiceList;
        }
    }

    /**
     * One choice: its letter key, the letter the error book shows (title) and its text.
     */
    public static class ChoiceListBean implements Serializable {

        private String key;
        private String title;
        private String content;

        public String getKey() {
            return key;
        }

        public String getContent() {
            return content;
        }
    }
}
