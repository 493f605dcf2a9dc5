/*
 * Plain holder for a question id, a score id and a score, all strings.
 */
package com.brivora.student.gaozhong.gaozhong;

public class SaveHistoryBean {
    public String questionId;
    public String scoreId;
    public String score;
}
