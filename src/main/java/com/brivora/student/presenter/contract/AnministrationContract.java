package com.brivora.student.presenter.contract;

import com.circle.common.base.BasePresenter;
import com.circle.common.base.BaseView;
import com.brivora.student.model.StuPressModel;

import java.util.List;

/**
 * Contract for joining a class with a chosen textbook press and grade, and for loading presses.
 */
public interface  AnministrationContract{

    interface  Presebter extends BasePresenter<View>{
        void insertClass(String token,String stuPress,String grade);
        /**
         * Takes the section (period) and the dictionary type ("press_type"); no token.
         */
        void getStuPress(String period, String type);
    }

    interface  View extends BaseView{
        void insertSuccsee(Boolean insert);
        void RecStuPress(List<StuPressModel> presses);


    }

}
