/*
 * Sends the three requests of a password-reset screen and passes each Integer reply unchanged to
 * its own view callback: getPhone to phoneYan, getYan to YanSuccess, forgetPws to findPws. The
 * presenter neither interprets these codes nor enforces any order between the calls; that is left
 * to the view. Unlike the exam presenters, none of these requests carries an authorization string.
 */
package com.brivora.student.presenter;

import com.circle.common.base.RxPresenter;
import com.circle.common.baserx.CommonSubscriber;
import com.circle.common.baserx.RxUtil;
import com.brivora.student.api.Api;
import com.brivora.student.model.body.ForgetPwsBody;
import com.brivora.student.presenter.contract.ForgetPassWordContract;

public class ForgetPwsPresenter extends RxPresenter<ForgetPassWordContract.View>
        implements ForgetPassWordContract.Presenter{
    /**
     * The whole ForgetPwsBody is the request; the Integer reply is forwarded as is, so the view
     * must read its meaning.
     */
    @Override
    public void forgetPws(ForgetPwsBody forgetPwsBody) {

        addSubscribe(Api.createApiService().forgetPws(forgetPwsBody)
        .compose(RxUtil.rxSchedulerHelper())
        .compose(RxUtil.handleResult())
        .subscribeWith(new CommonSubscriber<Integer>(mContext,true) {
            @Override
            protected void _onNext(Integer integer) {
                mView.findPws(integer);
            }

            @Override
            protected void _onError(String message) {
                mView.showError(-1,"请求失败");
            }
        }));
    }

    /**
     * This is the only handler here whose error passes the subscriber's own message to showError
     * instead of a fixed string, so the text shown depends on what CommonSubscriber supplies.
     */
    @Override
    public void getYan(String phone) {
        addSubscribe(Api.createApiService().getYan(phone)
        .compose(RxUtil.rxSchedulerHelper())
        .compose(RxUtil.handleResult())
        .subscribeWith(new CommonSubscriber<Integer>(mContext,false) {
            @Override
            protected void _onNext(Integer integer) {
                mView.YanSuccess(integer);
            }

            @Override
            protected void _onError(String message) {
                mView.showError(-1,message);
            }
        }));
    }

    /**
     * Sends the given string to the getPone endpoint; failures are reported with the fixed
     * message, not the subscriber's text.
     */
    @Override
    public void getPhone(String phoens) {
        addSubscribe(Api.createApiService().getPone(phoens)
        .compose(RxUtil.rxSchedulerHelper())
        .compose(RxUtil.handleResult())
        .subscribeWith(new CommonSubscriber<Integer>(mContext,false) {
            @Override
            protected void _onNext(Integer integer) {
                mView.phoneYan(integer);
            }

            @Override
            protected void _onError(String message) {
                mView.showError(-1,"请求失败");
            }
        }));
    }
}
