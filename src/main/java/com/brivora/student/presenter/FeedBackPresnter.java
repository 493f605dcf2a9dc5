/*
 * Sends user feedback and uploads a feedback photo, each as one request whose subscription is
 * handed to addSubscribe. feedBack posts a FeedBackModel and passes the Boolean reply to
 * backSuccess. feedPhoto uploads a single multipart part and passes the returned string to photo.
 * Each request reports failure through showError with -1 and its own fixed message, never the
 * subscriber's text.
 */
package com.brivora.student.presenter;

import com.circle.common.base.RxPresenter;
import com.circle.common.baserx.CommonSubscriber;
import com.circle.common.baserx.RxUtil;
import com.brivora.student.api.Api;
import com.brivora.student.model.FeedBackModel;
import com.brivora.student.presenter.contract.FeedBackContract;

import okhttp3.MultipartBody;

public class FeedBackPresnter extends RxPresenter<FeedBackContract.View>
        implements FeedBackContract.Presneter{

    @Override
    public void feedBack(String authorization, FeedBackModel models) {
        addSubscribe(Api.createApiService().feedBack(authorization,models)
        .compose(RxUtil.rxSchedulerHelper())
        .compose(RxUtil.handleResult())
        .subscribeWith(new CommonSubscriber<Boolean>(mContext,true) {
            @Override
            protected void _onNext(Boolean aBoolean) {
                mView.backSuccess(aBoolean);
            }

            @Override
            protected void _onError(String message) {
                mView.showError(-1,"发布失败");
            }
        }));
    }

    /**
     * Accepts exactly one MultipartBody.Part per call, so each part uploaded produces its own
     * separate photo callback.
     */
    @Override
    public void feedPhoto(String authorization, MultipartBody.Part strings) {
        addSubscribe(Api.createApiService().feedPhoto(authorization,strings)
        .compose(RxUtil.rxSchedulerHelper())
        .compose(RxUtil.handleResult())
        .subscribeWith(new CommonSubscriber<String>(mContext,false) {
            @Override
            protected void _onNext(String s) {
                mView.photo(s);
            }

            @Override
            protected void _onError(String message) {
                mView.showError(-1,"图片获取失败");
            }
        }));
    }
}
