/*
 * Holds one challenge item. Its three text getters turn a null or empty contentSymbol,
 * contentMeaning or word into an empty string, and swap p tags for font tags on the way out.
 * Setters store values unchanged, so the tag swap happens on every read. A stored field changes
 * only when an empty value is replaced by "".
 */
package com.brivora.student.model;

import android.text.TextUtils;

public class SymbolChallengeBean {

    private String id;
    private String contentSymbol;
    private String contentMeaning;
    private String trainType;
    private String trainSound;
    private String word;
    private String recording;
    private String symbolId;
    private String relationId;
    /**
     * Score is a float here, while SymbolChallengeScoreBean carries it as a String.
     */
    private float score;

    public String getSymbolId() {
        return symbolId;
    }

    public void setSymbolId(String symbolId) {
        this.symbolId = symbolId;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public String getRecording() {
        return recording;
    }

    public void setRecording(String recording) {
        this.recording = recording;
    }

    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public String getContentSymbol() {
        // TextUtils.isEmpty is true for both null and "", so the field itself is overwritten with
        // "" and later reads skip the null case.
        if (TextUtils.isEmpty(contentSymbol)){
            contentSymbol = "";
        }
        // Each opening and closing p tag becomes a font tag, so "<p>cat</p>" is returned as
        // "<font>cat</font>". Text without p tags is returned unchanged.
        return contentSymbol.replace("<p>","<font>").replace("</p>","</font>");
    }

    public void setContentSymbol(String contentSymbol) {
        this.contentSymbol = contentSymbol;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContentMeaning() {
        if (TextUtils.isEmpty(contentMeaning)){
            contentMeaning = "";
        }
        return contentMeaning.replace("<p>","<font>").replace("</p>","</font>");
    }

    public void setContentMeaning(String contentMeaning) {
        this.contentMeaning = contentMeaning;
    }

    public String getTrainType() {
        return trainType;
    }

    public void setTrainType(String trainType) {
        this.trainType = trainType;
    }

    public String getTrainSound() {
        return trainSound;
    }

    public void setTrainSound(String trainSound) {
        this.trainSound = trainSound;
    }

    public String getWord() {
        // Same rule as the other two text getters: a null word is stored as "" first, then the
        // tags are replaced.
        if (TextUtils.isEmpty(word)){
            word = "";
        }
        return word.replace("<p>","<font>").replace("</p>","</font>");
    }

    public void setWord(String word) {
        this.word = word;
    }
}
