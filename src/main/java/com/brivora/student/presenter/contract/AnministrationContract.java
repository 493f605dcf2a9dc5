package com.brivora.student.presenter.contract;

import com.circle.common.base.BasePresenter;
import com.circle.common.base.BaseView;
import com.brivora.student.model.StuPressModel;

import java.util.List;

/**
 * Contract for joining a class by code and loading StuPressModel entries for a student.
 */
public interface  AnministrationContract{

    interface  Presebter extends BasePresenter<View>{
        void insertClass(String token,String userId,String code);
        /**
         * Argument order is userId then token, the reverse of insertClass.
         */
        void getStuPress(String userId, String token);
    }

    interface  View extends BaseView{
        void insertSuccsee(Boolean insert);
        void RecStuPress(List<StuPressModel> presses);


    }

}
