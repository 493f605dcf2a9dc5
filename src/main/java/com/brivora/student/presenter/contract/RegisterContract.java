/*
 * Pairs a RegisView callback interface with a RegisterPresenter bound to it through
 * BasePresenter's type parameter. Each request returns void, and the callbacks receive a list of
 * StuPressModel or a numeric code.
 */
package com.brivora.student.presenter.contract;

import com.circle.common.base.BasePresenter;
import com.circle.common.base.BaseView;
import com.brivora.student.model.StuPressModel;
import com.brivora.student.model.body.SignUpBody;

import java.util.List;

public interface RegisterContract {

    interface RegisView extends BaseView{

        /**
         * 得到教材版本
         * @param presses
         */
        void RecStuPress(List<StuPressModel> presses);

        /**
         * 得到验证码
         */
        void backYan(int code);

        /**
         * Takes a boxed Integer while backYan takes a primitive int, so only this callback and
         * SignUpSucess can be handed null.
         */
        void phoneYan(Integer code);

        /**
         * 注册学生账号
         */
        void SignUpSucess(Integer bean);



    }

    interface RegisterPresenter extends BasePresenter<RegisView>{
        /**
         * 请求教材版本
         */
        void getStuPress(String period, String type);

        /**
         * 请求验证码
         * @param phone
         */
        void getPhone(String phone);

        void getYan(String yanCode);

        /**
         * 请求注册
         */
        void postSignUp(SignUpBody signUpBody);

    }
}
