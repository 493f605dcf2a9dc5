/*
 * Identifies homework, exam paper and question by id, with the total and earned scores as strings.
 */
package com.brivora.student.gaozhong.gaozhong;

public class SaveHomeWorkHistoryBean {
    public String homeworkId;
    public String examPaperId;
    public String questionId;
    public String totalScore;
    public String score;
}
