/*
 * Holds an int versionCode beside the text fields versionName and modifyContent.
 */
package com.brivora.student.model;

public class VersionBean {

    public int versionCode;
    public String versionName;
    public String modifyContent;
}
