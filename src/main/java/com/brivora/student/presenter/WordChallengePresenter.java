/*
 * Submits word-challenge answers and sends the outcome to one of two view callbacks. On success,
 * saveSuccess receives the result bean. On failure, showError receives code -1 and the message
 * exactly as the subscriber got it.
 */
package com.brivora.student.presenter;

import com.circle.common.base.RxPresenter;
import com.circle.common.baserx.CommonSubscriber;
import com.circle.common.baserx.RxUtil;
import com.brivora.student.api.Api;
import com.brivora.student.model.WordAnswerBean;
import com.brivora.student.model.WordChallengeResultBean;
import com.brivora.student.presenter.contract.WordChallengeContract;

import java.util.List;

public class WordChallengePresenter extends RxPresenter<WordChallengeContract.View> implements WordChallengeContract.Presenter {
    /**
     * Saves every answer in a single request. The view receives whatever result bean the server
     * returns.
     */
    @Override
    public void saveWordChallengeScore(String authorization, List<WordAnswerBean> data) {

        // The answer list is handed to the API method as given, and an empty list is still sent
        // rather than short-circuited.
        addSubscribe(Api.createApiService()
                .saveWordChallengeScore(authorization, data)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<WordChallengeResultBean>(mContext, false) {
                    @Override
                    protected void _onNext(WordChallengeResultBean wordChallengeResultBean) {
                        mView.saveSuccess(wordChallengeResultBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        // No fallback text replaces a null or empty message here, unlike the
                        // failure handlers in SymbolListPresenter.
                        mView.showError(-1, message);
                    }
                }));
    }
}
