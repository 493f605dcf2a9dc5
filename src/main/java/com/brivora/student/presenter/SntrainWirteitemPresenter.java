/*
 * Sends two independent authorized requests for one unit id: one yields a list of mark beans, the
 * other a single history bean. Each call builds a fresh API service, applies the two RxUtil
 * transformers and registers the subscription through addSubscribe. The two methods share no state
 * beyond the inherited view and context, so they can be called in either order.
 */
package com.brivora.student.presenter;

import com.circle.common.base.RxPresenter;
import com.circle.common.baserx.CommonSubscriber;
import com.circle.common.baserx.RxUtil;
import com.brivora.student.api.Api;
import com.brivora.student.model.SntrainWirteHistoryBean;
import com.brivora.student.model.SntrainWirteQueryMarkBean;
import com.brivora.student.presenter.contract.SntrainWirteitemContact;

import java.util.List;

/**
 * Runs the two per-unit requests for this screen. Both are keyed by the same unit id,
 * and each reports to the view on its own, so neither waits for the other.
 */
public class SntrainWirteitemPresenter extends RxPresenter<SntrainWirteitemContact.View> implements SntrainWirteitemContact.Presenter {

    @Override
    public void getStuMark(String authorization, String unitId) {
        // subscribeWith returns the CommonSubscriber it was given, and that subscriber is what
        // addSubscribe receives.
        addSubscribe(Api.createApiService()
                .getStuMark(authorization, unitId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<SntrainWirteQueryMarkBean>>(mContext, false) {
                    @Override
                    protected void _onNext(List<SntrainWirteQueryMarkBean> lists) {
                        // The list goes to the view unfiltered, so an empty list still triggers
                        // getStuMarkSuccess.
                        mView.getStuMarkSuccess(lists);
                    }

                    // On failure nothing is sent to the view.
                    @Override
                    protected void _onError(String message) {

                    }
                }));
    }

    @Override
    public void getStuHistory(String authorization, String unitId) {
        addSubscribe(Api.createApiService()
                .getStuHistory(authorization, unitId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<SntrainWirteHistoryBean>(mContext, false) {
                    @Override
                    protected void _onNext(SntrainWirteHistoryBean bean) {
                        // Unlike getStuMark, the result here is one bean, passed on as received.
                        mView.getStuHistorySuccess(bean);
                    }

                    // On failure nothing is sent to the view.
                    @Override
                    protected void _onError(String message) {

                    }
                }));
    }
}
