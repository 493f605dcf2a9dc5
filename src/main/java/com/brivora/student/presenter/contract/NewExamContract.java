package com.brivora.student.presenter.contract;

import com.circle.common.base.BasePresenter;
import com.circle.common.base.BaseView;
import com.brivora.student.model.AllQuestionModel;
import com.brivora.student.model.QuestionTypeBean;
import com.brivora.student.model.ResultModel;
import com.brivora.student.model.SpeedOfProgressModel;
import com.brivora.student.model.body.HistroBody;
import com.brivora.student.model.body.ScoredSaveModel;

import java.util.List;

public interface NewExamContract {

    interface View extends BaseView {

        /**
         * @param modelList
         * 答题的列表
         */
        void Success(List<AllQuestionModel> modelList);

        void AllSuccess(List<AllQuestionModel> modelList);

        /**
         * Here the saved result comes back as a String id, while the homework contract's
         * SaveSuccess receives an int.
         */
        void SaveSuccess(String SroceId);

        /**
         * 提交成功
         * @param success
         */
        void submitSuccess(Boolean success);

        void typeSuccess(List<QuestionTypeBean> modelList);

        /**
         * 删除成功
         * @param bool
         */
        void deletSuccess(Boolean bool);

        void insertSuccess(Boolean success);
    }


    interface Presenter extends BasePresenter<NewExamContract.View> {


        /**
         * Order matters. The question getters take token before homeworkId, while most type
         * getters take homeworkId before token. All are Strings, so a swap compiles.
         */
        void getAllQuestiona(String studentId,String subject,String token,String homeworkId);

        void getSingleAllQuestiona(String studentId,String subject,String token,String homeworkId);

        void getAllQuestionType(String studentId,String subject,String homeworkId,String token);

        void savePropre(String studentId, SpeedOfProgressModel reqBody);

        /**
         * Deletes by homeworkId, whereas the homework-history deleteHisSpeed takes a progressId.
         */
        void deleteSpeed(String studentId, String homeworkId);

        void wrongBookInsert(String studentId, ResultModel reqBody);

        void getWriteAllQuestiona(String studentId,String subject,String token,String homeworkId);


        /**
         * Takes token before homeworkId, unlike the other type getters in this contract.
         */
        void getSingleAllQuestionType(String studentId,String subject,String token,String homeworkId);

        void getWriteSingQuestionType(String studentId,String subject,String homeworkId,String token);

        void getWriteAllQuestionType(String studentId,String subject,String homeworkId,String token);

        void getWriteSingleAllQuestiona(String studentId,String subject,String token,String homeworkId);

        void postSaveScore(String studentId, ScoredSaveModel scoredModels);


        void saveScroeId(String StudentId,List<HistroBody> histroBodies);
    }
}
