/*
 * A response header holding message, result and code, all as strings.
 */
package com.brivora.student.model;

public class HeadBean {
    public String msg;
    public String result;
    public String code;
}
