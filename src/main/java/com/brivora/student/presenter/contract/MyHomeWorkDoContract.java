package com.brivora.student.presenter.contract;

import com.circle.common.base.BasePresenter;
import com.circle.common.base.BaseView;
import com.brivora.student.model.MyHomeWorkDoBean;

import java.util.List;

/**
 * Loads one homework's results. moduleType, examPaperId and homeworkId are all sent as Strings.
 */
public interface MyHomeWorkDoContract  {
    interface  Presenter extends BasePresenter<View>{

        void myHomeWorkDo(String token,String moduleType,String examPaperId,String homeworkId);
    }

    interface View extends BaseView{
        void DoSuccess(List<MyHomeWorkDoBean> doBeans);
    }
}
