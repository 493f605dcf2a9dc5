/*
 * Plain holder of seven public String fields; score is text here, not a number.
 */
package com.brivora.student.model;

public class WordAnswerBean {

    public String questionType;
    public String unitId;
    public String studentId;
    public String wordId;
    public String score;
    public String word;
    public String id;
}
