/*
 * Flat holder of public fields: star is the only float and every other field is a String, so
 * status arrives as text. This is not the same type as SymbolStudyBean's nested SymbolBean, which
 * keeps status as Object.
 */
package com.brivora.student.model;

public class SymbolBean {

    public float star;

    public String createBy;
    public String delFlag;
    public String exampleMeaning;
    public String examplePic;
    public String exampleSound;
    public String exampleSymbol;
    public String exampleWord;
    public String fileList;
    public String humanSound;
    public String id;
    public String remarks;
    public String soundAnimation;
    public String soundDetail;
    public String status;
    public String symbol;
    public String symbolSound;
    public String symbolType;
    public String updateBy;
}
