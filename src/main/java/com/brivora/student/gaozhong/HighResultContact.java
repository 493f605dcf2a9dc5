/*
 * Declares the contract between the history screen and its presenter. The presenter fetches the
 * question types and the past answers, and it returns them through typeSuccess and getHistory.
 */
package com.brivora.student.gaozhong;

import com.circle.common.base.BasePresenter;
import com.circle.common.base.BaseView;
import com.brivora.student.model.AllQuestionModel;
import com.brivora.student.model.QuestionTypeBean;

import java.util.List;

public interface HighResultContact {
    interface View extends BaseView{
            /**
             * Gets the question types that the view later matches against the history entries.
             */
            void typeSuccess(List<QuestionTypeBean> bean);
            void getHistory(List<AllQuestionModel> model);

    }

    interface Presenter extends BasePresenter<View>{
        void getListenAllQuestionType(String paperBindId, String simulationId, String trialId, String bookId);
        /**
         * The last argument is the attempt's scoreId here and a homework id in getHomeworkHistoryList.
         */
        void getHistoryList(String paperBindId,String simulationId,String trialId,String bookId,String scoreId);


        /**
         * Makes the same request as getHistoryList, but for a homework attempt, and it reports
         * back through the same getHistory callback.
         */
        void getHomeworkHistoryList(String paperBindId,String simulationId,String trialId,String bookId,String homeworkId);
    }
}
