/*
 * A single getDisplayInfo call serves two view callbacks: one takes a flat list of CourseTypeBean
 * and the other a nested List of CourseInfoBean lists.
 */
package com.brivora.student.presenter.contract;

import com.circle.common.base.BasePresenter;
import com.circle.common.base.BaseView;
import com.brivora.student.model.CourseInfoBean;
import com.brivora.student.model.CourseTypeBean;

import java.util.List;

/**
 * getDisplayInfo takes only the token.
 */
public interface IncreaseProContact  {
    interface Presenter extends BasePresenter<View>{
        void getDisplayInfo( String token);
    }

    interface  View extends BaseView{
        void getTypeSuccess(List<CourseTypeBean> courseTypeBeans);
        void getCourseSuccess(List<List<CourseInfoBean>> courseBeans);
    }
}
