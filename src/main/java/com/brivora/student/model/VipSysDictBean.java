/*
 * Holds one dictionary-style entry, all as String fields.
 */
package com.brivora.student.model;

public class VipSysDictBean {

    public String value;
    public String label;
    public String type;
    public String description;
    public String createBy;
    public String remarks;
    public String sort;
    public String updateBy;
    public String id;
    public String delFlag;
    public String card_name;//名称
    public String cardPrice;//价格

    /**
     * Yields label, so any view that renders items through toString shows the label; a null label
     * returns null.
     */
    @Override
    public String toString() {
        return label;
    }
}
