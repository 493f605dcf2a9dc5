/*
 * Class joining contract: joinClass takes a class code and applyJoinClass takes an UpdataInfoBody.
 * The view's only callback, joinClassSuccess, carries no data.
 */
package com.brivora.student.presenter.contract;

import com.circle.common.base.BasePresenter;
import com.circle.common.base.BaseView;
import com.brivora.student.model.body.UpdataInfoBody;

public interface JoinClassContact {

    interface Presenter extends BasePresenter<View>{
        void joinClass(String token, String classCode);
        void applyJoinClass(String token,UpdataInfoBody updataInfoBody);
    }
    interface View extends BaseView{
        void joinClassSuccess();
    }
}
