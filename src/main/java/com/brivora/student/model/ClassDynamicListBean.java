package com.brivora.student.model;

public class ClassDynamicListBean {

    /**
     * A float even though count below is an int. The two are separate fields.
     */
    public float starNum;//点赞数
    public String studentId;//学生id
    public String img;//图片 url
    public String createDate;//时间
    public String thumbs;//点赞人员姓名
    public String classId;//班级id
    public String dynamicType;//动态类型
    public String stuName;
    public String  id;//点赞id
    public int count;
}
