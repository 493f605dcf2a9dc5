/*
 * DoWord, DoSymbol and DoSpeek each take a token and a homework id. All three answer through the
 * single DoSuccess callback with a MyHomeWorkDoContentBean list, so the view must track which load
 * it started.
 */
package com.brivora.student.presenter.contract;

import com.circle.common.base.BasePresenter;
import com.circle.common.base.BaseView;
import com.brivora.student.model.MyHomeWorkDoContentBean;

import java.util.List;

public interface DoContectContract  {
    interface Presenter extends BasePresenter<View>{
        void DoWord(String token,String hoemworkId);
        void DoSymbol(String token,String homeworkId);
        void DoSpeek(String token,String homeworkId);
    }

    interface  View extends BaseView{
        void DoSuccess(List<MyHomeWorkDoContentBean> contentBeans);
    }
}
