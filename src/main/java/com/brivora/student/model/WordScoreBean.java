/*
 * Holds the counts as ints and score as a double; each is zero or null until set.
 */
package com.brivora.student.model;

public class WordScoreBean {

    public String createBy;
    public String updateBy;
    public String id;
    public String studentId;
    public String unitId;
    public int correctNumber;
    public int total;
    public double score;
}
