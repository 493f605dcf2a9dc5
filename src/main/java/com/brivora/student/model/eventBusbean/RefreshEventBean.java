package com.brivora.student.model.eventBusbean;

/**
 * EventBus event asking screens to reload. flag says what changed (for example "zuoye" or
 * "UnitList"); subscribers act only when aBoolean is true.
 */
public class RefreshEventBean {

    private String flag;
    private boolean aBoolean;

    public RefreshEventBean(String flag, boolean aBoolean) {
        this.flag = flag;
        this.aBoolean = aBoolean;
    }

    public String getFlag() {
        return flag;
    }

    public boolean isaBoolean() {
        return aBoolean;
    }
}
