/*
 * Handles one message from the message centre. The three requests fetch its content, mark it as
 * read and delete it. Each request is independent, and no order is enforced between them. In every
 * case a false result and a request failure lead to the same showError message.
 */
package com.brivora.student.presenter;

import com.circle.common.base.RxPresenter;
import com.circle.common.baserx.CommonSubscriber;
import com.circle.common.baserx.RxUtil;
import com.brivora.student.api.Api;
import com.brivora.student.model.MessageContent;
import com.brivora.student.presenter.contract.MessageContentContract;

public class MessageContentPresenter extends RxPresenter<MessageContentContract.View> implements MessageContentContract.Presenter {

    @Override
    public void getMessageContent(String id, String authorization) {
        addSubscribe(Api.createApiService()
                .getMessageContent(id,authorization)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<MessageContent>(mContext,true) {
                    @Override
                    protected void _onNext(MessageContent messageContent) {
                        // Null content is dropped silently, so the view gets neither content nor
                        // an error.
                        if (messageContent != null) {
                            mView.contentSuccess(messageContent);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showError(-1,"fail to get message detail content");
                    }
                }));
    }

    @Override
    public void messageIsRead(String authorization, String messageId) {
        addSubscribe(Api.createApiService()
                .messageIsRead(authorization,messageId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<Boolean>(mContext,true) {
                    @Override
                    protected void _onNext(Boolean aBoolean) {
                       // Only a true result calls isRead. False reports the same error as a failed
                       // request.
                       if(aBoolean){
                           mView.isRead();
                       }else mView.showError(-1,"fail to get message's read status");
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showError(-1,"fail to get message's read status");
                    }
                }));
    }

    @Override
    public void deleteMessage(String auth, String messageId) {
        addSubscribe(Api.createApiService()
                .deleteMessage(auth,messageId)
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.handleResult())
                    .subscribeWith(new CommonSubscriber<Boolean>(mContext,true) {
                        @Override
                        protected void _onNext(Boolean aBoolean) {
                            // Only a true result counts as deleted. False shows the "deleting the
                            // message failed" message.
                            if(aBoolean){
                                mView.hasDeleted();
                            }else
                                mView.showError(-1,"删除消息失败");
                        }

                        @Override
                        protected void _onError(String message) {
                            mView.showError(-1,"删除消息失败");
                        }
                    }));
    }
}
