package com.brivora.student.readWriteExercise.bean;

import java.io.Serializable;

/**
 * One dot of an answer sheet: its label (number), its state ("U" unanswered, "D" done, "C"
 * correct, "W" wrong) and, in exams, the id of the question it stands for.
 */
public class AnswerChonsenInfoBean implements Serializable {

    private String number;
    private String state;
    private String id;

    public AnswerChonsenInfoBean(String number, String state) {
        this.number = number;
        this.state = state;
    }

    public AnswerChonsenInfoBean(String number, String state, String id) {
        this.number = number;
        this.state = state;
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getId() {
        return id;
    }
}
