package com.brivora.student.gaozhong;

import com.circle.common.base.BasePresenter;
import com.circle.common.base.BaseView;
import com.brivora.student.gaozhong.gaozhong.SaveHistoryBean;
import com.brivora.student.gaozhong.gaozhong.SaveHomeWorkHistoryBean;
import com.brivora.student.model.AllQuestionModel;
import com.brivora.student.model.QuestionTypeBean;

import java.util.List;

/**
 * Contract for the listening screen. The presenter handles question, type, history and score
 * requests, and the view receives one callback per result.
 */
public interface ListenGaozhongContact {
    interface View extends BaseView{
        void allQuestion(List<AllQuestionModel> model);
        void typeSuccess(List<QuestionTypeBean> bean);
        void saveHistory(boolean isSuccess);
        void SaveHomeworkHistory(boolean isSuccess);
        void SaveAllHomework(String msg);
        void saveResult(String result);
    }

    interface Presenter extends BasePresenter<View>{
        void getQuestion(String paperBindId,String simulationId,String trialId,String bookId);
        /**
         * Takes homeworkId in the position where getQuestion takes bookId.
         */
        void getHomeworkQuestion(String paperBindId,String simulationId,String trialId,String homeworkId);
        void getListenAllQuestionType(String paperBindId, String simulationId, String trialId, String bookId);
        void saveExamHistoryList(List<SaveHistoryBean> saveHistoryBean);
        void saveHomeWorkHistoryList(List<SaveHomeWorkHistoryBean> saveHistoryBean);
        /**
         * Saves a single homework entry, identified by id together with localId.
         */
        void SaveHomeworkQuestiona(String id,String content,String localId);
        /**
         * Every argument is a string, including the scores and the time.
         */
        void  ExamScore(String paperBindId, String simulationId, String trialId, String bookId, String homeworkId, String content, String time, String totolScore);
    }
}
