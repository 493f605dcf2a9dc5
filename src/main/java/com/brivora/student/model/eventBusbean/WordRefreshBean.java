package com.brivora.student.model.eventBusbean;

/**
 * EventBus event carrying the position of the word page being shown.
 */
public class WordRefreshBean {

    private int number;
    private boolean aBoolean;

    public WordRefreshBean(int number, boolean aBoolean) {
        this.number = number;
        this.aBoolean = aBoolean;
    }

    public int getNumber() {
        return number;
    }

    public boolean isaBoolean() {
        return aBoolean;
    }
}
