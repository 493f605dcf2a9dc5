/*
 * The presenter sends the user token with the textId, and the view receives a list of
 * IntellContextModel through contextSuccess.
 */
package com.brivora.student.presenter.contract;

import com.circle.common.base.BasePresenter;
import com.circle.common.base.BaseView;
import com.brivora.student.model.IntellContextModel;

import java.util.List;

/**
 * Loads content items for one text id.
 */
public interface IntellContextContract  {
    interface Presenter extends BasePresenter<View>{
        void getContextSome(String token,String textId);
    }

    interface  View extends BaseView{
        void contextSuccess(List<IntellContextModel> contextS);
    }
}
