/*
 * A course entry holding an id, a photo, a name, and its type id and type name.
 */
package com.brivora.student.model;

/**
 * 推荐课程 bean
 */

public class RecommendClassBean {


    public String id;
    public String culumPhoto;
    public String name;
    public String typeId;
    public String typeName;
}
