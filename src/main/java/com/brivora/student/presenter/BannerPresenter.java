/*
 * Loads one banner by its id, sending the caller's token, and hands the loaded SysBannerModel
 * straight to getBannerSuccess.
 */
package com.brivora.student.presenter;

import com.circle.common.base.RxPresenter;
import com.circle.common.baserx.CommonSubscriber;
import com.circle.common.baserx.RxUtil;
import com.brivora.student.api.Api;
import com.brivora.student.model.SysBannerModel;
import com.brivora.student.presenter.contract.BannerContact;

/**
 * Presenter for the banner detail screen: loads one banner by its id.
 */
public class BannerPresenter extends RxPresenter<BannerContact.View> implements BannerContact.Presenter {

    @Override
    public void getBannerDetail(String token, String id) {
        // The request runs through the same scheduler and result-unwrapping chain that the other
        // presenters here use.
        addSubscribe(Api.createApiService()
                .getSysBannerDetail(token, id)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<SysBannerModel>(mContext, true) {
                    @Override
                    protected void _onNext(SysBannerModel sysBannerModel) {
                        mView.getBannerSuccess(sysBannerModel);
                    }

                    @Override
                    protected void _onError(String message) {
                        // The server's message is dropped, so the view shows the same fixed text
                        // and code -1 for every failure.
                        mView.showError(-1, "获取详情失败");
                    }
                }));
    }
}
