/*
 * Password reset contract whose calls take no token. getPhone and getYan take a phone number and
 * forgetPws takes a ForgetPwsBody. Integer results come back through phoneYan, findPws and
 * YanSuccess.
 */
package com.brivora.student.presenter.contract;

import com.circle.common.base.BasePresenter;
import com.circle.common.base.BaseView;
import com.brivora.student.model.body.ForgetPwsBody;

public interface ForgetPassWordContract {

    interface Presenter extends BasePresenter<View>{
        void  getPhone(String phone);
        void getYan(String mobilePhone);
        void forgetPws(ForgetPwsBody forgetPwsBody);

    }
    interface  View extends BaseView{
       void phoneYan(Integer yan);
        void findPws(int result);
        void YanSuccess(int result);
    }

}
