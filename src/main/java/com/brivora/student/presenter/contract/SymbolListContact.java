package com.brivora.student.presenter.contract;

import com.circle.common.base.BasePresenter;
import com.circle.common.base.BaseView;
import com.brivora.student.model.SymbolBean;
import com.brivora.student.model.SymbolChallengeResultBean;

import java.util.List;

public interface SymbolListContact {

    interface View extends BaseView {
        void getSymbolListSuccess(List<SymbolBean> symbolBeans);

        void getSymbolScoreSuccess(SymbolChallengeResultBean bean);
    }

    interface Presenter extends BasePresenter<View> {
        void getSymbolList(String classid);

        /**
         * Needs an accessKey as well as the token, while getSymbolList takes only a class id.
         */
        void getSymbolChallengeResult(String accessKey, String token, String challengeID);
    }
}
