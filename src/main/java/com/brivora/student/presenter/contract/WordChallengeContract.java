/*
 * Declares one Presenter request that takes a token and a list of WordAnswerBean, and one View
 * callback that receives a single WordChallengeResultBean in return.
 */
package com.brivora.student.presenter.contract;

import com.circle.common.base.BasePresenter;
import com.circle.common.base.BaseView;
import com.brivora.student.model.WordAnswerBean;
import com.brivora.student.model.WordChallengeResultBean;

import java.util.List;

public interface WordChallengeContract {

    interface View extends BaseView{
        void saveSuccess(WordChallengeResultBean wordChallengeResultBean);
    }
    interface Presenter extends BasePresenter<WordChallengeContract.View>{
        void saveWordChallengeScore(String token, List<WordAnswerBean> wordAnswerBeans);//保存单词挑战分数
    }

}
