/*
 * A homework score record with ids as strings and the score as a float.
 */
package com.brivora.student.model;

public class SaveHomeWorkSpeakBean {

    public String questionId;
    public String unitId;
    public String content_source;
    public String studentId;
    public String homeworkId;
    public float score;
}
