package com.brivora.student.model.eventBusbean;

/**
 * EventBus event that switches the reading and writing practice to its analysis, at the given page.
 */
public class ReadWiterRefreshBean {
    public boolean isRefresh;
    public int position;
}
