package com.brivora.student.presenter.contract;

import com.circle.common.base.BasePresenter;
import com.circle.common.base.BaseView;
import com.brivora.student.model.ExamCenterFragmentData;

/**
 * Loads the three exam lists of one exam type; the view receives a single ExamCenterFragmentData.
 */
public interface ExamCenterFragmentContact {
    interface Presenter extends BasePresenter<View>{
        void getExamList(String token, String examType);

    }

    interface View extends BaseView{
        void getExamSuccess(ExamCenterFragmentData datas);
    }
}
