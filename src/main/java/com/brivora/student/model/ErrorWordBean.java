/*
 * A paged list of word records. It uses the same paging fields, total, size, current, pages and
 * searchCount, with records holding the items. Each RecordsBean holds one word's ids, phonetics,
 * meanings, inflected forms, example, image and sound fields, all as strings.
 */
package com.brivora.student.model;

import java.io.Serializable;
import java.util.List;

public class ErrorWordBean implements Serializable  {

    public int total;
    public int size;
    public int current;
    public boolean searchCount;
    public int pages;
    public List<RecordsBean> records;
    /**
     * Implements Serializable like its outer class, so the record list can be serialized along
     * with the page.
     */
    public static class RecordsBean implements Serializable{

        public String wordId;
        public String wrongId;
        public String word;
        public String americanPhonetic;
        public String britishPhonetic;
        public String mainMeaning;
        public String detailMeaning;
        public String highest;
        public String meaningWrong;
        public String wordWrong;
        public String splitCorrect;
        public String splitInterfere;
        public String simpleComplex;
        public String difficultLevel;
        public String wordRed;
        public String theOther;
        public String memoryMethod;
        public String modernParticiple;
        public String pastParticiple;
        public String pastTense;
        public String comparative;
        public String example;
        public String image;
        public String americanSound;
        public String britishSound;
        public String similarWord;
        public String antonym;
        public String delFlag;
    }
}
