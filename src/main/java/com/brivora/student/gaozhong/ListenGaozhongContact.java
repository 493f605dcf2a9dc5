/*
 * Declares the contract between the listening screen and its presenter. The presenter loads
 * questions and question types and saves answer histories and scores. The View receives each
 * outcome through its own callback: lists for loaded data, booleans for the two history saves, and
 * strings for the homework total and the exam score.
 */
package com.brivora.student.gaozhong;

import com.circle.common.base.BasePresenter;
import com.circle.common.base.BaseView;
import com.brivora.student.gaozhong.gaozhong.SaveHistoryBean;
import com.brivora.student.gaozhong.gaozhong.SaveHomeWorkHistoryBean;
import com.brivora.student.model.AllQuestionModel;
import com.brivora.student.model.QuestionTypeBean;

import java.util.List;

public interface ListenGaozhongContact {
    interface View extends BaseView{
        /**
         * Receives the loaded questions as AllQuestionModel entries.
         */
        void allQuestion(List<AllQuestionModel> model);
        void typeSuccess(List<QuestionTypeBean> bean);
        void saveHistory(boolean isSuccess);
        void SaveHomeworkHistory(boolean isSuccess);
        void SaveAllHomework(String msg);
        void saveResult(String result);
    }

    interface Presenter extends BasePresenter<View>{
        /**
         * Takes the same four ids, in the same order, as getListenAllQuestionType.
         */
        void getQuestion(String paperBindId,String simulationId,String trialId,String bookId);
        /**
         * Same arguments as getQuestion, for the homework's question list.
         */
        void getHomeworkQuestion(String paperBindId,String simulationId,String trialId,String bookId);
        void getListenAllQuestionType(String paperBindId, String simulationId, String trialId, String bookId);
        /**
         * Takes a whole list so that several answers are saved in one call. Homework answers use
         * saveHomeWorkHistoryList with their own bean type.
         */
        void saveExamHistoryList(List<SaveHistoryBean> saveHistoryBean);
        void saveHomeWorkHistoryList(List<SaveHomeWorkHistoryBean> saveHistoryBean);
        /**
         * Saves the homework's final mark: its full mark, the score earned and the homework's id.
         */
        void SaveHomeworkQuestiona(String totalScore,String score,String homeworkId);
        /**
         * Every argument is a string, including the two scores.
         */
        void  ExamScore(String examType, String simulationId, String simulationName, String unitName, String unitId, String totalScore, String score, String bookId);
    }
}
