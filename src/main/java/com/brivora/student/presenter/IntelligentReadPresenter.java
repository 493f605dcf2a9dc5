/*
 * Requests the reading articles, using only the auth value as input, and forwards either the list
 * or the failure message to the view.
 */
package com.brivora.student.presenter;

import com.circle.common.base.RxPresenter;
import com.circle.common.baserx.CommonSubscriber;
import com.circle.common.baserx.RxUtil;
import com.circle.common.response.BaseResponse;
import com.brivora.student.api.Api;
import com.brivora.student.model.ReadModel;
import com.brivora.student.presenter.contract.IntelligentReadContract;

import java.util.List;

//智能阅读 P 层
public class IntelligentReadPresenter extends RxPresenter<IntelligentReadContract.View> implements IntelligentReadContract.Presenter {
    @Override
    public void getReadArticle(String auth) {
        // Built with false as the second CommonSubscriber argument, as are getStuPress and the
        // outer type request in the course presenter. Most other requests in these files pass
        // true.
        addSubscribe(Api.createApiService().getReadArticle(auth)
                .compose(RxUtil.<BaseResponse<List<ReadModel>>>rxSchedulerHelper())
                .compose(RxUtil.<List<ReadModel>>handleResult())
                .subscribeWith(new CommonSubscriber<List<ReadModel>>(mContext, false) {
                    @Override
                    protected void _onNext(List<ReadModel> readModels) {
                        // The list goes to ReadAr without filtering, and an empty list is
                        // delivered too.
                        mView.ReadAr(readModels);
                    }

                    @Override
                    protected void _onError(String msg) {
                        // The failure message is forwarded unchanged, where most other presenters
                        // here replace it with a fixed text.
                        mView.showError(-1, msg);
                    }
                }));
    }
}
