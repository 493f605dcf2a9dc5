/*
 * Bundles three ExamListBean lists (section, sum and unit) into one value.
 */
package com.brivora.student.model;

import java.util.List;

public class ExamCenterFragmentData {
    public List<ExamListBean> examListBeanListSection;
    public List<ExamListBean> examListBeanListSum;
    public List<ExamListBean> examListBeanListUnit;
}
