/*
 * A feedback payload with four private fields, set only through setters. There are no getters, so
 * only code that reads fields directly sees the values.
 */
package com.brivora.student.model;

public class FeedBackModel {

    private String fkType;

    private String terminal;
    private String fkContent;
    private StringBuilder pic;

    public void setFkType(String fkType) {
        this.fkType = fkType;
    }



    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    /**
     * Fills fkContent, despite the setter's name.
     */
    public void setFeedmessage(String fkContent) {
        this.fkContent = fkContent;
    }

    /**
     * Stores the caller's StringBuilder itself, so later appends by the caller change what this
     * object holds.
     */
    public void setPic(StringBuilder pic) {
        this.pic = pic;
    }
}
