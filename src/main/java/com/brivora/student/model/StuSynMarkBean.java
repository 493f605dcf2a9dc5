/*
 * Holds five public int fields, each zero until set.
 */
package com.brivora.student.model;

public class StuSynMarkBean {
    public int reading;
    public int writing;
    public int listening;
    public int speaking;
    public int translating;
}
