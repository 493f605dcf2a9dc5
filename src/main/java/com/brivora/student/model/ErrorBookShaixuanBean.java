/*
 * An option entry with a title, a question type and two flags, isSelector and isCheck.
 */
package com.brivora.student.model;

public class ErrorBookShaixuanBean {

    public ErrorBookShaixuanBean(String title, String type) {
        this.title = title;
        this.type = type;
    }

    /**
     * Neither constructor sets isCheck, so it always starts false. Only this constructor sets
     * isSelector.
     */
    public ErrorBookShaixuanBean(String title, boolean isSelector, String type) {
        this.title = title;
        this.isSelector = isSelector;
        this.type = type;
    }

    public String title;
    public boolean isSelector;
    public boolean isCheck;
    public String type;//题目类型
}
