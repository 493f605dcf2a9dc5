package com.brivora.student.presenter.contract;

import com.circle.common.base.BasePresenter;
import com.circle.common.base.BaseView;
import com.brivora.student.model.MyHomeWorkDoBean;

import java.util.List;

/**
 * Loads homework for one user. type, grade and userId are all sent as Strings.
 */
public interface MyHomeWorkDoContract  {
    interface  Presenter extends BasePresenter<View>{

        void myHomeWorkDo(String token,String type,String grade,String userId);
    }

    interface View extends BaseView{
        void DoSuccess(List<MyHomeWorkDoBean> doBeans);
    }
}
