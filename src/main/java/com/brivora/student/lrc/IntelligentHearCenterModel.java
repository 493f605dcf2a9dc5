package com.brivora.student.lrc;

/**
 * One category (tab) of the listening center.
 */
public class IntelligentHearCenterModel {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
