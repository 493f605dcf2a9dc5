/*
 * Both methods send authorization and unitId to separate service endpoints. Each then passes the
 * resulting SntrainWirteQueryMarkBean list, empty or not, straight to the view.
 */
package com.brivora.student.presenter;

import com.circle.common.base.RxPresenter;
import com.circle.common.baserx.CommonSubscriber;
import com.circle.common.baserx.RxUtil;
import com.brivora.student.api.Api;
import com.brivora.student.model.SntrainWirteQueryMarkBean;
import com.brivora.student.presenter.contract.SntrainListenItemContact;

import java.util.List;

/**
 * Loads listening marks for one unit id. The two requests take the same arguments and
 * element type but report to different view callbacks, so the view can keep the two results apart.
 */
public class SntrainListenItemPresenter extends RxPresenter<SntrainListenItemContact.View> implements SntrainListenItemContact.Presenter {
    /**
     * Reports to getStuLisMarkAllSuccess. In this class every failure reports code -1 with one
     * fixed text and drops the incoming message.
     */
    @Override
    public void getStuLisMarkAll(String authorization, String unitId) {
        addSubscribe(Api.createApiService()
                .getStuLisMarkAll(authorization,unitId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<SntrainWirteQueryMarkBean>>(mContext,true) {
                    @Override
                    protected void _onNext(List<SntrainWirteQueryMarkBean> sntrainWirteQueryMarkBeans) {
                        mView.getStuLisMarkAllSuccess(sntrainWirteQueryMarkBeans);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showError(-1,"请求失败");
                    }
                }));
    }

    /**
     * Reports to getStuLisMarknewAllSuccess. The two requests share no state, so they can run
     * together and finish in either order.
     */
    @Override
    public void getStuLisMarknew(String authorization, String unitId) {
        addSubscribe(Api.createApiService()
                .getStuLisMarknew(authorization,unitId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<SntrainWirteQueryMarkBean>>(mContext, true) {
                    // Like its sibling, this subscriber is built with true and forwards the list
                    // without a size check.
                    @Override
                    protected void _onNext(List<SntrainWirteQueryMarkBean> sntrainWirteQueryMarkBeans) {
                        mView.getStuLisMarknewAllSuccess(sntrainWirteQueryMarkBeans);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showError(-1, "请求失败");
                    }
                }));
    }
}
