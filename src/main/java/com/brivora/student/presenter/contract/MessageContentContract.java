/*
 * Loads, marks read and deletes one message by targetId. getMessageContent takes targetId before
 * token, unlike the other two calls. isRead and hasDeleted carry no data.
 */
package com.brivora.student.presenter.contract;

import com.circle.common.base.BasePresenter;
import com.circle.common.base.BaseView;
import com.brivora.student.model.MessageContent;

public interface MessageContentContract  {
    interface Presenter extends BasePresenter<View>{
        void getMessageContent(String targetId,String token);
        void messageIsRead(String token, String targetId);
        void deleteMessage(String token,String targetId);
    }

    interface View extends BaseView{
        void contentSuccess(MessageContent bean);
        void isRead();
        void hasDeleted();
    }
}
