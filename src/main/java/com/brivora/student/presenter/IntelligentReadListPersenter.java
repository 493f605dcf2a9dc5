/*
 * Requests the reading list for one typeId and passes the unwrapped list straight to the view, or
 * a fixed failure text on error.
 */
package com.brivora.student.presenter;

import com.circle.common.base.RxPresenter;
import com.circle.common.baserx.CommonSubscriber;
import com.circle.common.baserx.RxUtil;
import com.circle.common.response.BaseResponse;
import com.brivora.student.api.Api;
import com.brivora.student.model.IntellReadListModel;
import com.brivora.student.presenter.contract.IntelligentReadListContract;

import java.util.List;

//智能阅读列表 P 层
public class IntelligentReadListPersenter extends RxPresenter<IntelligentReadListContract.View> implements IntelligentReadListContract.Presenter {
    @Override
    public void getReadTypeList(String auth, String typeId) {
        // typeId is sent with the auth value. The list reaches readListSuccess with no size or
        // null check, so an empty list is delivered as it is.
        addSubscribe(Api.createApiService().getReadTypeList(auth, typeId)
                .compose(RxUtil.<BaseResponse<List<IntellReadListModel>>>rxSchedulerHelper())
                .compose(RxUtil.<List<IntellReadListModel>>handleResult())
                .subscribeWith(new CommonSubscriber<List<IntellReadListModel>>(mContext, true) {
                    @Override
                    protected void _onNext(List<IntellReadListModel> intellReadListModels) {
                        mView.readListSuccess(intellReadListModels);
                    }

                    @Override
                    protected void _onError(String msg) {
                        // The message argument from CommonSubscriber is not used; the view always
                        // gets the same text.
                        mView.showError(-1, "请求失败");
                    }
                }));
    }
}
