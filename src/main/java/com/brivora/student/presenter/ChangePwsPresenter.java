/*
 * Sends the caller's token and an AccountBody to change the password, then passes the returned
 * Boolean to the view's changgSu.
 */
package com.brivora.student.presenter;

import com.circle.common.base.RxPresenter;
import com.circle.common.baserx.CommonSubscriber;
import com.circle.common.baserx.RxUtil;
import com.brivora.student.api.Api;
import com.brivora.student.model.body.AccountBody;
import com.brivora.student.presenter.contract.ChangePwsContrct;

/**
 * Presenter of the change-password screen.
 */
public class ChangePwsPresenter extends RxPresenter<ChangePwsContrct.View> implements ChangePwsContrct.Presenter {

    @Override
    public void changePws(String token, AccountBody accountBody) {
        // The token is forwarded exactly as received; nothing is added to it here.
        addSubscribe(Api.createApiService().changePws(token, accountBody)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<Boolean>(mContext, true) {
                    @Override
                    protected void _onNext(Boolean change) {
                        // The Boolean from the server is passed on as it is, so a false result
                        // still arrives here and not in _onError.
                        mView.changgSu(change);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showError(-1, message);
                    }
                }));
    }
}
