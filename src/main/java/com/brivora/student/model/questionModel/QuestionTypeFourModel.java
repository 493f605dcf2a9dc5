/*
 * Holds a word-reading question whose choices are read from JSON and then updated after recording,
 * each item taking a score and a recording path. The changed model is then stored again as JSON.
 */
package com.brivora.student.model.questionModel;

import java.util.List;

/**
 * Speaking question type 4: words read aloud. Each choice gets the evaluator's score and the path
 * of the student's recording.
 */
public class QuestionTypeFourModel {

    private List<ChoiceListBean> choiceList;

    public List<ChoiceListBean> getChoiceList() {
        return choiceList;
    }

    /**
     * Replacing the list swaps every choice at once, so scores and recording paths set on the old
     * items are lost unless copied over.
     */
    public void setChoiceList(List<ChoiceListBean> choiceList) {
        this.choiceList = choiceList;
    }

    public static class ChoiceListBean {

        private String content;
        private String answer;
        /**
         * Kept as a string, with no numeric conversion or range check here.
         */
        private String score;
        private String recordAudio;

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
