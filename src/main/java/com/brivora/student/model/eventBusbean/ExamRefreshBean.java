package com.brivora.student.model.eventBusbean;

/**
 * EventBus event posted when an exam is handed in ("examFinish"), so the exam center reloads.
 */
public class ExamRefreshBean {

    private String flag;
    private boolean aBoolean;

    public ExamRefreshBean(String flag, boolean aBoolean) {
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
