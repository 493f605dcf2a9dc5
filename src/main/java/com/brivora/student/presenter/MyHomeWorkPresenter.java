/*
 * Requests the item list for one homework assignment and hands it to the view through DoSuccess,
 * or reports a failure through showError.
 */
package com.brivora.student.presenter;

import com.circle.common.base.RxPresenter;
import com.circle.common.baserx.CommonSubscriber;
import com.circle.common.baserx.RxUtil;
import com.brivora.student.api.Api;
import com.brivora.student.model.MyHomeWorkDoBean;
import com.brivora.student.presenter.contract.MyHomeWorkDoContract;

import java.util.List;

public class MyHomeWorkPresenter extends RxPresenter<MyHomeWorkDoContract.View> implements MyHomeWorkDoContract.Presenter {

    /**
     * accessToken arrives with the caller's "Bearer " prefix and is passed to the API as it is.
     * moduleType, examPaperId and homeworkId are forwarded as strings without parsing.
     */
    @Override
    public void myHomeWorkDo(String accessToken, String moduleType, String examPaperId, String homeworkId) {
        addSubscribe(Api.createApiService().myHomeWorkDo(accessToken, moduleType, examPaperId, homeworkId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<MyHomeWorkDoBean>>(mContext, false) {
                    @Override
                    protected void _onNext(List<MyHomeWorkDoBean> myHomeWorkDoBeans) {
                        // The list is forwarded without a null or size check, so an empty list
                        // still reaches DoSuccess.
                        mView.DoSuccess(myHomeWorkDoBeans);
                    }

                    @Override
                    protected void _onError(String error) {
                        // The error text from CommonSubscriber is passed to the view unchanged,
                        // not replaced by a fixed message.
                        mView.showError(-1, error);
                    }
                }));
    }
}
