/*
 * Declares one Presenter request that takes a token and a list of SymbolChallengeScoreBean, and
 * one View callback that receives a boxed Boolean.
 */
package com.brivora.student.presenter.contract;

import com.circle.common.base.BasePresenter;
import com.circle.common.base.BaseView;
import com.brivora.student.model.SymbolChallengeScoreBean;

import java.util.List;

public interface SymbolChallengeContract {

    interface View extends BaseView{
        void completeHomework(Boolean isSuccess);
    }

    interface Presenter extends BasePresenter<SymbolChallengeContract.View> {

        void saveHomeworkSymbolScore(String token, List<SymbolChallengeScoreBean> scores);
    }
}
