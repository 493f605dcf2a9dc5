/*
 * Sends three separate requests through the same scheduler and result-unwrapping chain: a number
 * check, an SMS code request and the bind itself. Each success passes the returned Integer
 * unchanged to its own view callback, and each failure calls showError with -1. Only bindingPhone
 * sends an authorization value, and it builds that value itself. Only getPhone replaces the
 * server's error message with fixed text.
 */
package com.brivora.student.presenter;

import com.circle.common.base.RxPresenter;
import com.circle.common.baserx.CommonSubscriber;
import com.circle.common.baserx.RxUtil;
import com.brivora.student.api.Api;
import com.brivora.student.model.body.SignUpBody;
import com.brivora.student.presenter.contract.BindingPhoneContract;
import com.brivora.student.util.SPUtil;

/**
 * Presenter of the phone binding screen: checks the number, requests the SMS code and binds the
 * number to the logged-in student.
 */
public class BindingPhonePresenter extends RxPresenter<BindingPhoneContract.BindingView>
        implements BindingPhoneContract.RegisterPresenter {

    @Override
    public void getPhone(String phone) {
        // The API method is named getPone, which differs from this method's name, and it receives
        // no token.
        addSubscribe(Api.createApiService().getPone(phone)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<Integer>(mContext, false) {
                    @Override
                    protected void _onNext(Integer code) {
                        // The Integer is passed on as it is, so the view decides what each code
                        // means.
                        mView.phoneYan(code);
                    }

                    @Override
                    protected void _onError(String message) {
                        // A fixed message is shown here, unlike the other two calls in this
                        // presenter, which show the server's text.
                        mView.showError(-1, "请求失败");
                    }
                }));
    }

    @Override
    public void getYan(String mobilePhone) {
        addSubscribe(Api.createApiService().getYan(mobilePhone)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<Integer>(mContext, false) {
                    @Override
                    protected void _onNext(Integer code) {
                        // The verification-code request has its own callback, backYan, so the view
                        // can tell its result apart from the number check.
                        mView.backYan(code);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showError(-1, message);
                    }
                }));
    }

    /**
     * The screen passes no token, so the stored access token is read here.
     */
    @Override
    public void bindingPhone(SignUpBody signUpBody) {
        // The header value is the "Bearer " prefix followed by the stored token. The number and
        // the code travel in signUpBody.
        addSubscribe(Api.createApiService().bindingPhone("Bearer " + SPUtil.getAccessToken(mContext), signUpBody)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<Integer>(mContext, true) {
                    @Override
                    protected void _onNext(Integer result) {
                        mView.bindingPhoneSucess(result);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showError(-1, message);
                    }
                }));
    }
}
