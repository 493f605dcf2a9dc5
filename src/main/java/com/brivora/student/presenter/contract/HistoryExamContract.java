package com.brivora.student.presenter.contract;

import com.circle.common.base.BasePresenter;
import com.circle.common.base.BaseView;
import com.brivora.student.model.HistroyBody;
import com.brivora.student.model.QuestionTypeBean;

import java.util.List;

/**
 * Exam history contract. The type list loads first, then each hisget method pages through one
 * typeId.
 */
public interface HistoryExamContract {
    interface Presenter extends BasePresenter<View>{

        void getAllQuestionType(String token, String studentId, String examId, String subjectId);
            /**
             * page and size are both Strings.
             */
            void hisgetAllQusHistroy(String token, String studentId, String examId, String typeId, String page, String size);


        void getSingleAllQuestionType(String token, String studentId, String examId, String subjectId);
        void hisgetSingleHistroy(String token,String studentId,String examId,String typeId,String page,String size);


        void getWriteAllQuestionType(String token, String studentId, String examId, String subjectId);
        void hisgetReadAllQusHistroy(String token,String studentId,String examId,String typeId,String page,String size);

        void  getWriteSingQuestionType(String token, String studentId, String examId, String subjectId);
        void hisgetReadSingleHistroy(String token,String studentId,String examId,String typeId,String page,String size);



        /**
         * The hisWork variants have no type-list method of their own here and take the same six
         * arguments.
         */
        void hisWorkAllQusHistroy(String token,String studentId,String examId,String typeId,String page,String size);
        void hisWorkSingleHistroy(String token,String studentId,String examId,String typeId,String page,String size);
        void hisWorkReadAllQusHistroy(String token,String studentId,String examId,String typeId,String page,String size);
        void hisWorkReadSingleHistroy(String token,String studentId,String examId,String typeId,String page,String size)

        ;    }

    interface View extends BaseView{

        void typeSuccess(List<QuestionTypeBean> beans);
        /**
         * All history loaders report to Success with HistroyBody entries.
         */
        void Success(List<HistroyBody> beans);
    }
}
