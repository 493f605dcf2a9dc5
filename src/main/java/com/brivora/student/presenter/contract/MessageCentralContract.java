/*
 * Loads one page of messages. The page number is a primitive int, and the view gets a single
 * MessageCentralModel per page through MessageSu.
 */
package com.brivora.student.presenter.contract;

import com.circle.common.base.BasePresenter;
import com.circle.common.base.BaseView;
import com.brivora.student.model.MessageCentralModel;

public interface MessageCentralContract {
    interface Presenter extends BasePresenter<View>{
        void getMessage(String token,int page);
    }

    interface View extends BaseView{
        void MessageSu(MessageCentralModel likes);
    }
}
