package com.brivora.student.listenReadExercises.bean;

import java.io.Serializable;

/**
 * Content of a phonetic-symbol study item (type 7): a vowel symbol and an example word to read
 * aloud.
 */
public class HearTrain1ContentBean implements Serializable {

    private String vowelSymbol;
    private String symbolAudioUrl;
    private String word;
    private String wordSymbol;
    private String property;
    private String wordMeaning;
    private String wordAudioUrl;

    public String getVowelSymbol() {
        return vowelSymbol;
    }

    public String getSymbolAudioUrl() {
        return symbolAudioUrl;
    }

    public String getWord() {
        return word;
    }

    public String getWordSymbol() {
        return wordSymbol;
    }

    public String getProperty() {
        return property;
    }

    public String getWordMeaning() {
        return wordMeaning;
    }

    public String getWordAudioUrl() {
        return wordAudioUrl;
    }
}
