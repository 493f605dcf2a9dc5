/*
 * Holds one dynamic id, set only by the constructor and with no accessor.
 */
package com.brivora.student.model;

public class ClassDynamicBean {

    public ClassDynamicBean(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    //动态id
    private String dynamicId;
}
