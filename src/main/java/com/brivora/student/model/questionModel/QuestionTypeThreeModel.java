/*
 * Holds a sentence-reading question: a shared audio and analysis, then one ChoiceListBean per
 * sentence with topic, content and answer from the question. Each item also takes a score and a
 * recording path once that sentence is recorded. The list can be replaced as a whole, or its items
 * changed in place through their setters.
 */
package com.brivora.student.model.questionModel;

import java.util.List;

/**
 * Speaking question type 3: sentences read aloud. Each choice gets the evaluator's score and the
 * path of the student's recording.
 */
public class QuestionTypeThreeModel {

    private String analysis;
    private String audioUrl;
    private List<ChoiceListBean> choiceList;

    public String getAnalysis() {
        return analysis;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public List<ChoiceListBean> getChoiceList() {
        return choiceList;
    }

    /**
     * Replacing the list drops any scores and recording paths already set on the old items.
     */
    public void setChoiceList(List<ChoiceListBean> choiceList) {
        this.choiceList = choiceList;
    }

    public static class ChoiceListBean {

        private String topic;
        private String content;
        private String answer;
        /**
         * score and recordAudio start null and change only through their setters, so a null score
         * marks a sentence not yet evaluated.
         */
        private String score;
        private String recordAudio;

        public String getTopic() {
            return topic;
        }

        public String getContent() {
            return content;
        }

        public String getAnswer() {
            return answer;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setRecordAudio(String recordAudio) {
            this.recordAudio = recordAudio;
        }
    }
}
