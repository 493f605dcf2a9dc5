/*
 * Drives sign-up: it loads a StuPressModel list for a period and type, checks a phone number
 * through two endpoints, and posts the sign-up body, passing each answer to a matching view
 * callback. None of these calls sends an authorization value. Every failure reaches showError with
 * code -1.
 */
package com.brivora.student.presenter;

import com.circle.common.base.RxPresenter;
import com.circle.common.baserx.CommonSubscriber;
import com.circle.common.baserx.RxUtil;
import com.brivora.student.api.Api;
import com.brivora.student.model.StuPressModel;
import com.brivora.student.model.body.SignUpBody;
import com.brivora.student.presenter.contract.RegisterContract;

import java.util.List;

public class RegisPresenter extends RxPresenter<RegisterContract.RegisView> implements RegisterContract.RegisterPresenter {
    @Override
    public void getStuPress(String period, String type) {
        addSubscribe(Api.createApiService()
                .getStuPress(period, type)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<StuPressModel>>(mContext, false) {
                    @Override
                    protected void _onNext(List<StuPressModel> stuPressModels) {
                        // An empty list is treated as a failure. For example, zero items send code
                        // -1 with an empty message to showError, and RecStuPress is not called.
                        if (stuPressModels.size() > 0) {
                            mView.RecStuPress(stuPressModels);
                        } else {
                            mView.showError(-1, "");
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // The incoming message is passed through here, while getPhone and
                        // postSignUp replace it with a fixed text.
                        mView.showError(-1, message);
                    }
                })
        );
    }

    /**
     * The Integer from the server goes to backYan as it is; this presenter gives it no meaning.
     */
    @Override
    public void getYan(String phoneNum) {
        addSubscribe(Api.createApiService()
                .getYan(phoneNum)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<Integer>(mContext, false) {
                    @Override
                    protected void _onNext(Integer bean) {
                        mView.backYan(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showError(-1, message);
                    }
                })
        );
    }

    @Override
    public void getPhone(String phoneNum) {
        // The service method called is spelled getPone, unlike this presenter's method name, which
        // is worth knowing when tracing the request.
        addSubscribe(Api.createApiService().getPone(phoneNum)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<Integer>(mContext, false) {
                    @Override
                    protected void _onNext(Integer  bean) {
                        mView.phoneYan(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showError(-1, "请求失败");
                    }
                })
        );

    }

    /**
     * The Integer answer is handed to SignUpSucess without any check.
     */
    @Override
    public void postSignUp(SignUpBody body) {
        addSubscribe(Api.createApiService().postSignUp(body)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<Integer>(mContext, false) {
                    @Override
                    protected void _onNext(Integer  bean) {
                        mView.SignUpSucess(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showError(-1, "请求失败");
                    }
                })
        );

    }
}
