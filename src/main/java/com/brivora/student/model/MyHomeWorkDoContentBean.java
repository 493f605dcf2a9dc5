/*
 * Holds one content item behind getters and setters, with all ten fields kept as strings. Most
 * getters return the stored value unchanged, so callers may receive null. getTrainContent alone
 * turns null into an empty string, so its result needs no null check.
 */
package com.brivora.student.model;

public class MyHomeWorkDoContentBean {

    private String contentMeaning;
    private String trainContent;
    private String starNum;
    private String score;
    private String contentSource;
    private String americanPhonetic;
    private String word;
    private String questionType;
    private String mainMeaning;
    private String contenEn;

    public String getContentMeaning() {
        return contentMeaning;
    }

    public void setContentMeaning(String contentMeaning) {
        this.contentMeaning = contentMeaning;
    }

    /**
     * For example, before setTrainContent is called, or after setTrainContent(null), this returns
     * "" rather than null. An empty string set explicitly is returned unchanged.
     */
    public String getTrainContent() {
        if (trainContent == null) {
            return "";
        }
        return trainContent;
    }

    public void setTrainContent(String trainContent) {
        this.trainContent = trainContent;
    }

    public String getContenEn() {
        return contenEn;
    }

    public void setContenEn(String contenEn) {
        this.contenEn = contenEn;
    }

    public String getStarNum() {
        return starNum;
    }

    public void setStarNum(String starNum) {
        this.starNum = starNum;
    }

    /**
     * score and starNum are strings, so numeric use needs a null check and parsing first.
     */
    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getAmericanPhonetic() {
        return americanPhonetic;
    }

    public void setAmericanPhonetic(String americanPhonetic) {
        this.americanPhonetic = americanPhonetic;
    }

    public String getContentSource() {
        return contentSource;
    }

    public void setContentSource(String contentSource) {
        this.contentSource = contentSource;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public String getMainMeaning() {
        return mainMeaning;
    }

    public void setMainMeaning(String mainMeaning) {
        this.mainMeaning = mainMeaning;
    }
}
