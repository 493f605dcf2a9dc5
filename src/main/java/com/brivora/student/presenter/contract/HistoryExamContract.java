/*
 * History contract for the exam screens, mirroring the exam loaders. Type lists are keyed by
 * simulationId or unitId, and each history call adds a moduleId plus a scoreId, or a homeworkId in
 * the hisWork calls. The view has only two callbacks: typeSuccess for type lists and Success for
 * HistroyBody lists.
 */
package com.brivora.student.presenter.contract;

import com.circle.common.base.BasePresenter;
import com.circle.common.base.BaseView;
import com.brivora.student.model.HistroyBody;
import com.brivora.student.model.QuestionTypeBean;

import java.util.List;

/**
 * Exam history contract. The type list loads first, then each hisget method loads the history of
 * one moduleId.
 */
public interface HistoryExamContract {
    /**
     * Parameter order differs between the two kinds of call: the type loaders put examType before
     * simulationId or unitId, while every history call puts simulationId or unitId before
     * examType, so the arguments are easy to swap.
     */
    interface Presenter extends BasePresenter<View>{

        void getAllQuestionType(String token, String examType, String simulationId, String bookId);
            /**
             * moduleId picks the question type whose history is loaded.
             */
            void hisgetAllQusHistroy(String token, String simulationId, String examType, String scoreId, String moduleId, String bookId);


        void getSingleAllQuestionType(String token, String examType, String unitId, String bookId);
        void hisgetSingleHistroy(String token,String unitId,String examType,String scoreId,String moduleId,String bookId);


        /**
         * getWriteAllQuestionType takes simulationId and getWriteSingQuestionType takes unitId,
         * matching the hisgetRead call that follows each.
         */
        void getWriteAllQuestionType(String token, String examType, String simulationId, String bookId);
        void hisgetReadAllQusHistroy(String token,String simulationId,String examType,String scoreId,String moduleId,String bookId);

        void  getWriteSingQuestionType(String token, String examType, String unitId, String bookId);
        void hisgetReadSingleHistroy(String token,String unitId,String examType,String scoreId,String moduleId,String bookId);



        /**
         * These take a homeworkId where the hisget calls take a scoreId; moduleId and bookId stay
         * last.
         */
        void hisWorkAllQusHistroy(String token,String simulationId,String examType,String homeworkId,String moduleId,String bookId);
        void hisWorkSingleHistroy(String token,String unitId,String examType,String homeworkId,String moduleId,String bookId);
        void hisWorkReadAllQusHistroy(String token,String simulationId,String examType,String homeworkId,String moduleId,String bookId);
        void hisWorkReadSingleHistroy(String token,String unitId,String examType,String homeworkId,String moduleId,String bookId)

        ;    }

    interface View extends BaseView{

        void typeSuccess(List<QuestionTypeBean> beans);
        void Success(List<HistroyBody> beans);
    }
}
