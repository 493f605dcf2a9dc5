/*
 * Pairs a MyFragmentModel with a StudentClassBean in one value.
 */
package com.brivora.student.model;

/**
 * 首页 左侧侧滑 个人信息和班级信息
 */

public class MyFragmentData {
    public MyFragmentModel myFragmentModel;
    public StudentClassBean classBean;
}
