/*
 * Pairs each Presenter request with one View callback: getQuestionList with getQuestion,
 * sendHistory with saveHistoryResult, and saveHistoryMark with saveHistoryMarkResult; failures go
 * through BaseView.
 */
package com.brivora.student.gaozhong;

import com.circle.common.base.BasePresenter;
import com.circle.common.base.BaseView;
import com.brivora.student.gaozhong.gaozhong.SntrainGaoZhongBean;
import com.brivora.student.listenReadExercises.bean.HistoryBean;

import java.util.List;

public interface SntrainGaozhongContact {
    interface View extends BaseView{

        void getQuestion(List<SntrainGaoZhongBean> bean);
        void saveHistoryResult(String historyId);
        void saveHistoryMarkResult(Boolean saved);
    }
    interface Presenter extends BasePresenter<SntrainGaozhongContact.View>{
        void getQuestionList(String bookId,String sntrainName);
        void saveHistoryMark(HistoryBean bean);
        void sendHistory(HistoryBean bean);
    }
}
