/*
 * Plain holder of ten public String fields with no behaviour; even sort is kept as text.
 */
package com.brivora.student.model;

public class StuPressModel {

    public String createBy;
    public String delFlag;
    public String description;
    public String id;
    public String label;
    public String remarks;
    public String sort;
    public String type;
    public String updateBy;
    public String value;
}
