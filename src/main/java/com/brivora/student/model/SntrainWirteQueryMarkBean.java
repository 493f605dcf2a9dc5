/*
 * A mark summary that carries several values in both snake_case and camelCase forms, such as
 * modular_type and modularType or total_mark and totalMark. It also holds done and total counts.
 */
package com.brivora.student.model;

public class SntrainWirteQueryMarkBean {


    public String id;
    public String stu_id;
    public String modularType;
    public String modular_type;
    public String question_type;
    public String synch_type;
    public float total_mark;
    public String unit_id;
    public float totalMark;
    public float mark;
    public float starMark;
    public int allCount;
    public int isDoneCount;


}
