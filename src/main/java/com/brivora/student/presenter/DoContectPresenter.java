/*
 * Provides three entry points for words, symbols and speaking items that differ only in the API
 * call they build. Each passes its Flowable to load, which runs the shared scheduler and
 * unwrapping chain and sends the list to DoSuccess. Because all three end in the same callback
 * with only the list, the view gets no sign of which kind of list arrived.
 */
package com.brivora.student.presenter;

import com.circle.common.base.RxPresenter;
import com.circle.common.baserx.CommonSubscriber;
import com.circle.common.baserx.RxUtil;
import com.brivora.student.api.Api;
import com.brivora.student.model.MyHomeWorkDoContentBean;
import com.brivora.student.presenter.contract.DoContectContract;

import java.util.List;

import io.reactivex.Flowable;
import com.circle.common.response.BaseResponse;

/**
 * Presenter of a homework's content list: loads its words, symbols or speaking items.
 */
public class DoContectPresenter extends RxPresenter<DoContectContract.View> implements DoContectContract.Presenter {

    @Override
    public void DoWord(String token, String homeworkId) {
        load(Api.createApiService().DoWord(token, homeworkId));
    }

    @Override
    public void DoSymbol(String token, String homeworkId) {
        load(Api.createApiService().DoSymbol(token, homeworkId));
    }

    @Override
    public void DoSpeek(String token, String homeworkId) {
        load(Api.createApiService().DoSpeek(token, homeworkId));
    }

    /** All three lists come back the same way and go to DoSuccess. */
    private void load(Flowable<BaseResponse<List<MyHomeWorkDoContentBean>>> request) {
        // The type arguments are given explicitly: rxSchedulerHelper keeps the BaseResponse
        // wrapper, and handleResult turns it into the bare List that the subscriber's type must
        // match.
        addSubscribe(request
                .compose(RxUtil.<BaseResponse<List<MyHomeWorkDoContentBean>>>rxSchedulerHelper())
                .compose(RxUtil.<List<MyHomeWorkDoContentBean>>handleResult())
                .subscribeWith(new CommonSubscriber<List<MyHomeWorkDoContentBean>>(mContext, true) {
                    @Override
                    protected void _onNext(List<MyHomeWorkDoContentBean> contentBeans) {
                        mView.DoSuccess(contentBeans);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showError(-1, message);
                    }
                }));
    }
}
