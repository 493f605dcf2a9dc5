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
         * Every getter takes the token, examType, the unit or simulation id and bookId, in that
         * order. All are Strings, so a swap compiles.
         */
        void getAllQuestiona(String token,String examType,String simulationId,String bookId);

        void getSingleAllQuestiona(String token,String examType,String unitId,String bookId);

        void getAllQuestionType(String token,String examType,String simulationId,String bookId);

        void savePropre(String token, SpeedOfProgressModel reqBody);

        /**
         * Deletes the comma-joined record ids, as the homework-history deleteHisSpeed does.
         */
        void deleteSpeed(String token, String ids);

        void wrongBookInsert(String token, ResultModel reqBody);

        void getWriteAllQuestiona(String token,String examType,String simulationId,String bookId);


        /**
         * Takes the same arguments as the other type getters in this contract.
         */
        void getSingleAllQuestionType(String token,String examType,String unitId,String bookId);

        void getWriteSingQuestionType(String token,String examType,String unitId,String bookId);

        void getWriteAllQuestionType(String token,String examType,String simulationId,String bookId);

        void getWriteSingleAllQuestiona(String token,String examType,String unitId,String bookId);

        void postSaveScore(String token, ScoredSaveModel scoredModels);


        void saveScroeId(String token,List<HistroBody> histroBodies);
    }
}
