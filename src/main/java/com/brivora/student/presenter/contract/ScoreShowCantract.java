/*
 * Pairs a View callback interface with a Presenter typed to it through BasePresenter. Most getters
 * take four Strings, and the third is a simulation id or a unit id depending on the method. The
 * two listening getters take five Strings. Results can only reach callers outside the return
 * value, because every method returns void.
 */
package com.brivora.student.presenter.contract;

import com.circle.common.base.BasePresenter;
import com.circle.common.base.BaseView;
import com.brivora.student.model.AllQuestionModel;
import com.brivora.student.model.QuestionTypeBean;

import java.util.List;

public interface ScoreShowCantract{

    interface View extends BaseView {

        /**
         * @param modelList
         * 答题的列表
         */
        void allQuestion(List<AllQuestionModel> modelList);

        void typeSuccess(List<QuestionTypeBean> modelList);

        /**
         * Receives a boxed Boolean, so a null value is possible and should be checked before
         * unboxing.
         */
        void deletSuccess(Boolean success);
    }


    interface Presenter extends BasePresenter<View> {


        /**
         * getAllQuestiona and getSingleAllQuestiona below differ only in whether the third String
         * is a simulation id or a unit id, and the Write variants follow the same split.
         */
        void getAllQuestiona(String token,String examType,String simulationId,String bookId);

        void getAllQuestionType(String token,String examType,String simulationId,String bookId);

        void getSingleAllQuestionType(String token,String examType,String unitId,String bookId);

        void getWriteSingQuestionType(String token,String examType,String unitId,String bookId);

        void getWriteAllQuestionType(String token,String examType,String simulationId,String bookId);

        void getWriteSingleAllQuestiona(String token,String examType,String unitId,String bookId);

        void getWriteAllQuestiona(String token,String examType,String simulationId,String bookId);

        void getSingleAllQuestiona(String token,String examType,String unitId,String bookId);

        /**
         * The ids are passed as a single String rather than a list.
         */
        void deleteSpeed(String token, String ids);


        /**
         * The listening calls take both the simulation id and the unit id, unlike the other getters;
         * examType decides which one is sent.
         */
        void getListenAllQuestionType(String token, String examType, String simulationId, String unitId, String bookId);

        /**
         * Has the same five-String signature as getListenAllQuestionType, so the two are
         * interchangeable at the type level.
         */
        void getListenAllQuestion(String token, String examType, String simulationId, String unitId, String bookId);


    }
}
