/*
 * Fetches the content items for one textId and hands them to the view when there is at least one.
 */
package com.brivora.student.presenter;

import com.circle.common.base.RxPresenter;
import com.circle.common.baserx.CommonSubscriber;
import com.circle.common.baserx.RxUtil;
import com.circle.common.response.BaseResponse;
import com.brivora.student.api.Api;
import com.brivora.student.model.IntellContextModel;
import com.brivora.student.presenter.contract.IntellContextContract;

import java.util.List;

public class IntellContextPresenter extends RxPresenter<IntellContextContract.View> implements IntellContextContract.Presenter {
    @Override
    public void getContextSome(String auth, String textId) {
        addSubscribe(Api.createApiService().getContextSome(auth, textId)
                .compose(RxUtil.<BaseResponse<List<IntellContextModel>>>rxSchedulerHelper())
                .compose(RxUtil.<List<IntellContextModel>>handleResult())
                .subscribeWith(new CommonSubscriber<List<IntellContextModel>>(mContext, true) {
                    @Override
                    protected void _onNext(List<IntellContextModel> intellContextModels) {
                        // An empty list calls neither contextSuccess nor showError, so the view is
                        // left unchanged. Only a list of size 1 or more is delivered.
                        if(intellContextModels.size()>0){
                            mView.contextSuccess(intellContextModels);
                        }
                    }

                    @Override
                    protected void _onError(String msg) {
                          // The message argument is ignored and a fixed failure text is shown
                          // instead.
                          mView.showError(-1, "请求失败");
                    }
                }));
    }
}
