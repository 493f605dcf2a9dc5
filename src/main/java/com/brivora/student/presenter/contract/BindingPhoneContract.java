/*
 * Phone binding contract. getPhone and getYan each take a phone number and bindingPhone takes a
 * SignUpBody. The view receives integer results through phoneYan, backYan and bindingPhoneSucess,
 * and backYan's result is a primitive int.
 */
package com.brivora.student.presenter.contract;

import com.circle.common.base.BasePresenter;
import com.circle.common.base.BaseView;
import com.brivora.student.model.body.SignUpBody;

public interface BindingPhoneContract {

    interface RegisterPresenter extends BasePresenter<BindingView> {
        void getPhone(String phone);

        void getYan(String mobilePhone);

        void bindingPhone(SignUpBody signUpBody);
    }

    interface BindingView extends BaseView {
        void phoneYan(Integer yan);

        void bindingPhoneSucess(Integer result);

        void backYan(int result);

    }
}
