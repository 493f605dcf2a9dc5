/*
 * Bundles class dynamics, banners, recommended courses and a message count. messageCount is a
 * boxed Integer, so it may be null.
 */
package com.brivora.student.model;

import java.util.List;

public class LearnCenterFragmentData {

    public List<ClassDynamicListBean> classDynamicListBeanList;//班级动态
    public List<SysBannerModel> sysBannerModelList;//广告info
    public List<RecommendClassBean> increaseProList;//课程类型
    public Integer messageCount;//消息总数
}
