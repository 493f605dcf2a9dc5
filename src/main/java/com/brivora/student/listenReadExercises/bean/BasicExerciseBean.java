package com.brivora.student.listenReadExercises.bean;

/**
 * One synchronous-training question as the server lists it. content is the question's JSON (parsed
 * into the *ContentBean of its questionType); score is the student's saved answer in the same
 * form, set together with historyId once the question has been answered. Sorting orders by
 * questionType ("1" to "15"), keeping the server's order within a type.
 */
public class BasicExerciseBean implements Comparable<BasicExerciseBean> {

    private String id;
    private String questionType;
    private int questionMark;
    private String content;
    private String score;
    private String historyId;

    public String getId() {
        return id;
    }

    public String getQuestionType() {
        return questionType;
    }

    public int getQuestionMark() {
        return questionMark;
    }

    public String getContent() {
        return content;
    }

    public String getScore() {
        return score;
    }

    public String getHistoryId() {
        return historyId;
    }

    @Override
    public int compareTo(BasicExerciseBean other) {
        return Integer.compare(Integer.parseInt(questionType), Integer.parseInt(other.questionType));
    }
}
