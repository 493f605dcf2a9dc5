package com.brivora.student.model;

import java.util.List;

/**
 * Result of a word challenge: the total score and the score of each word.
 */
public class WordChallengeResultBean {

    private float totalScore;
    private List<WordScoreListBean> wordScoreList;

    public float getTotalScore() {
        return totalScore;
    }

    public List<WordScoreListBean> getWordScoreList() {
        return wordScoreList;
    }

    public static class WordScoreListBean {

        private String word;
        private float score;

        public String getWord() {
            return word;
        }

        public float getScore() {
            return score;
        }
    }
}
