/*
 * Declares one View callback that receives a MyHomeWorkBean and a Presenter with three requests,
 * each taking a token and an int page with the same signature.
 */
package com.brivora.student.presenter.contract;

import com.circle.common.base.BasePresenter;
import com.circle.common.base.BaseView;
import com.brivora.student.model.MyHomeWorkBean;

public interface MyWorkFragmentContract {

    interface View extends BaseView{
        void messageSuccess(MyHomeWorkBean myHomeWorkBean);
    }

    interface Presenter extends BasePresenter<MyWorkFragmentContract.View>{
        void homeWorkToDo(String token,int page);
        void homeWorkDone(String token,int page);
        void homeWorkOver(String token,int page);
    }
}
