/*
 * Declares a Presenter with two requests and a View with one callback per request. The symbol list
 * arrives as a List of SymbolBean, and the challenge result arrives as a single
 * SymbolChallengeResultBean.
 */
package com.brivora.student.presenter.contract;

import com.circle.common.base.BasePresenter;
import com.circle.common.base.BaseView;
import com.brivora.student.model.SymbolBean;
import com.brivora.student.model.SymbolChallengeResultBean;

import java.util.List;

public interface SymbolListContact {

    interface View extends BaseView {
        void getSymbolListSuccess(List<SymbolBean> symbolBeans);

        /**
         * The result is a single bean rather than a list.
         */
        void getSymbolScoreSuccess(SymbolChallengeResultBean bean);
    }

    interface Presenter extends BasePresenter<View> {
        void getSymbolList(String token);

        /**
         * Needs the symbol and student ids besides the token; getSymbolList takes only the token.
         */
        void getSymbolChallengeResult(String token, String symbolId, String studentId);
    }
}
