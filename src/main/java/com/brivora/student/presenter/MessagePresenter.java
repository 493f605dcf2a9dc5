/*
 * Fetches one page of the message centre list. The page index is passed through unchanged, and a
 * non-null result goes to the view through MessageSu.
 */
package com.brivora.student.presenter;

import com.circle.common.base.RxPresenter;
import com.circle.common.baserx.CommonSubscriber;
import com.circle.common.baserx.RxUtil;
import com.brivora.student.api.Api;
import com.brivora.student.model.MessageCentralModel;
import com.brivora.student.presenter.contract.MessageCentralContract;

public class MessagePresenter extends RxPresenter<MessageCentralContract.View> implements MessageCentralContract.Presenter {
    @Override
    public void getMessage(String authorization, int index) {
        addSubscribe(Api.createApiService()
                .getMessage(authorization, index)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<MessageCentralModel>(mContext, false) {
                    @Override
                    protected void _onNext(MessageCentralModel messageCentralModel) {
                        // A null page is ignored without an error, so the view keeps whatever list
                        // it already shows.
                        if (messageCentralModel != null)
                            mView.MessageSu(messageCentralModel);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showError(-1, "获取消息列表失败");
                    }
                }));
    }
}
