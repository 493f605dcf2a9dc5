/*
 * Pairs a flag code with whether the flagged item was finished. Both fields are public and set by
 * the constructor.
 */
package com.brivora.student.model;

public class FinishListenSpeakBean {



    public FinishListenSpeakBean(String flag,boolean isfinish) {
        this.flag=flag;
        this.isFinish=isfinish;
    }

    public String flag; // 传递状态，0：点击课文
    // 1：点击单词


    public boolean isFinish;//是否完成该课文或该单词

}
