/*
 * Password change contract: the presenter sends an AccountBody with the user token, and the view
 * gets a Boolean outcome through changgSu.
 */
package com.brivora.student.presenter.contract;

import com.circle.common.base.BasePresenter;
import com.circle.common.base.BaseView;
import com.brivora.student.model.body.AccountBody;

public interface ChangePwsContrct  {

    interface Presenter extends BasePresenter<View>{
        void changePws(String token, AccountBody accountBody);
    }

    interface  View extends BaseView{

        void changgSu(Boolean change);
    }
}
