/*
 * Loads the listening categories, and the items of one category, over the API with RxJava and
 * reports back to the attached view. Each call passes the token string to the service, applies the
 * shared scheduler and result-unwrapping transformers, and registers the subscription through
 * addSubscribe in the base presenter. Success hands the list to the view as it is. Any error calls
 * showError with code -1 and a fixed message, and the message text received is not used.
 */
package com.brivora.student.lrc;

import com.circle.common.base.RxPresenter;
import com.circle.common.baserx.CommonSubscriber;
import com.circle.common.baserx.RxUtil;
import com.brivora.student.api.Api;

import java.util.List;

public class IntelligentHearCenterPresenter extends RxPresenter<IntelligentHearConteract.View> implements IntelligentHearConteract.Presenter {
    @Override
    public void acceptIHC(String accessToken) {
        addSubscribe(Api.createApiService().getIntelligentHearCenter(accessToken)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<IntelligentHearCenterModel>>(mContext, false) {
                    @Override
                    protected void _onNext(List<IntelligentHearCenterModel> model) {
                        // Whatever list the result unwrapping produces is passed on, including an
                        // empty one, which the activity shows as no data.
                        mView.getIHCSuccess(model);
                    }
                    @Override
                    protected void _onError(String message) {
                        mView.showError(-1,"获取智能听力类型失败");
                    }
                })
        );
    }

    @Override
    public void acceptIHCDetail(String accessToken,String id) {
        // id is the category id that the fragment read from its "typeId" argument.
        addSubscribe(Api.createApiService().getIntelligentHear(accessToken,id)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<IntelligentHearModel>>(mContext, false) {
                    @Override
                    protected void _onNext(List<IntelligentHearModel> iHCDModels) {
                        mView.getIHCDetailSuccess(iHCDModels);
                    }
                    @Override
                    protected void _onError(String message) {
                        // The message from the subscriber is discarded, so the view always
                        // receives the same text for this request.
                        mView.showError(-1,"获取智能听力列表失败");
                    }
                })
        );
    }
}
