/*
 * Loads one page of the student's homework list in one of three states (done, to do or over) and
 * passes the resulting MyHomeWorkBean to the view. Each method is a single request through
 * Api.createApiService(), with RxUtil scheduling and result handling, and is registered with
 * addSubscribe. The three methods differ only in the API endpoint they call.
 */
package com.brivora.student.presenter;

import com.circle.common.base.RxPresenter;
import com.circle.common.baserx.CommonSubscriber;
import com.circle.common.baserx.RxUtil;
import com.brivora.student.api.Api;
import com.brivora.student.model.MyHomeWorkBean;
import com.brivora.student.presenter.contract.MyWorkFragmentContract;

/**
 * homeWorkDone, homeWorkToDo and homeWorkOver all deliver through messageSuccess. While more than
 * one request is in flight, the view shows the response that arrives last, not the one requested
 * last. page is passed through untouched.
 */
public class MyWorkFragmentPersenter extends RxPresenter<MyWorkFragmentContract.View> implements MyWorkFragmentContract.Presenter {

    @Override
    public void homeWorkDone(String authorization, int page) {
        // Fetches the done list for the given page. The authorization string is sent exactly as
        // received.
        addSubscribe(Api.createApiService().homeWorkDone(authorization, page)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<MyHomeWorkBean>(mContext, false) {
                    @Override
                    protected void _onNext(MyHomeWorkBean myHomeWorkBean) {
                        // A null bean is ignored silently, so the view gets neither messageSuccess
                        // nor showError for that response.
                        if (myHomeWorkBean != null) {
                            mView.messageSuccess(myHomeWorkBean);
                        }
                    }

                    @Override
                    protected void _onError(String error) {
                        // The error text is discarded. All three methods show the same fixed
                        // English message, so the view cannot tell which list failed.
                        mView.showError(-1, "fail to get homework list");
                    }
                }));
    }

    @Override
    public void homeWorkToDo(String authorization, int page) {
        // Fetches the to-do list, with the same handling as homeWorkDone apart from the endpoint.
        addSubscribe(Api.createApiService().homeWorkToDo(authorization, page)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<MyHomeWorkBean>(mContext, false) {
                    @Override
                    protected void _onNext(MyHomeWorkBean myHomeWorkBean) {
                        if (myHomeWorkBean != null) {
                            mView.messageSuccess(myHomeWorkBean);
                        }
                    }

                    @Override
                    protected void _onError(String error) {
                        mView.showError(-1, "fail to get homework list");
                    }
                }));
    }

    @Override
    public void homeWorkOver(String authorization, int page) {
        // Fetches the over list, with the same null filter and fixed error message as the other
        // two.
        addSubscribe(Api.createApiService().homeWorkOver(authorization, page)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<MyHomeWorkBean>(mContext, false) {
                    @Override
                    protected void _onNext(MyHomeWorkBean myHomeWorkBean) {
                        if (myHomeWorkBean != null) {
                            mView.messageSuccess(myHomeWorkBean);
                        }
                    }

                    @Override
                    protected void _onError(String error) {
                        mView.showError(-1, "fail to get homework list");
                    }
                }));
    }
}
