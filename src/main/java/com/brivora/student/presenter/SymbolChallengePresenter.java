/*
 * Submits a batch of symbol score beans in one authorized request and reports the Boolean that
 * comes back to the view through completeHomework. Failures go to showError with code -1 and the
 * message the subscriber receives.
 */
package com.brivora.student.presenter;

import com.circle.common.base.RxPresenter;
import com.circle.common.baserx.CommonSubscriber;
import com.circle.common.baserx.RxUtil;
import com.brivora.student.api.Api;
import com.brivora.student.model.SymbolChallengeScoreBean;
import com.brivora.student.presenter.contract.SymbolChallengeContract;

import java.util.List;

public class SymbolChallengePresenter extends RxPresenter<SymbolChallengeContract.View> implements SymbolChallengeContract.Presenter {


    @Override
    public void saveHomeworkSymbolScore(String authorization, List<SymbolChallengeScoreBean> beans) {
        addSubscribe(Api.createApiService()
                .saveHomeworkSymbolScore(authorization, beans)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<Boolean>(mContext, false) {
                    @Override
                    protected void _onNext(Boolean aBoolean) {
                        // A false value is forwarded here as well, so it reaches completeHomework
                        // and not showError; the view has to check the flag itself.
                        mView.completeHomework(aBoolean);
                    }

                    @Override
                    protected void _onError(String message) {
                        // The message is passed through unchanged, with no fallback text when it
                        // is empty.
                        mView.showError(-1, message);
                    }
                }));

    }
}
