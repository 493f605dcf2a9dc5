package com.brivora.student.model;

/**
 * Adds a word to the student's wrong-word list (addWrongWord).
 */
public class WrongWordBean {
    public String wordId;
}
