package com.brivora.student.presenter.contract;

import com.circle.common.base.BasePresenter;
import com.circle.common.base.BaseView;
import com.brivora.student.model.HistroyBody;
import com.brivora.student.model.QuestionTypeBean;

import java.util.List;

/**
 * 统计界面的契约
 */
public interface StatisticsContract {

    /**
     * Declared before View. Java lets a nested interface refer to a sibling declared later.
     */
    interface Presenter extends BasePresenter<View>{

        /**
         * The history getters take a UTC String that the type getters do not.
         */
        void getAllQusHistroy(String studentId, String subject, String attitude, String timeId, String UTC);

        void getSingleHistroy(String studentId, String subject, String attitude, String timeId, String UTC);

        void getWriteAllQuestionType(String studentId ,String subject,String attitude,String timeId);

        void getWriteSingQuestionType(String studentId,String subject,String attitude,String timeId);

        void getSingleAllQuestionType(String studentId ,String subject,String attitude,String timeId);

        void getAllQuestionType(String studentId ,String subject,String attitude,String timeId);

        void getReadAllQusHistroy(String studentId, String subject, String attitude, String timeId, String UTC);

        void getReadSingleHistroy(String studentId, String subject, String attitude, String timeId, String UTC);

        /**
         * The getWork variants take a token instead of studentId and select history by ItemId and
         * examId, not attitude and timeId.
         */
        void getWorkSingleHistroy(String token, String subject, String ItemId, String examId, String UTC);

        void getWorkAllQusHistroy(String token, String subject, String ItemId, String examId, String UTC);

        void getWorkReadSingleHistroy(String token, String subject, String ItemId, String examId, String UTC);

        void getWorkReadAllQusHistroy(String token, String subject, String ItemId, String examId, String UTC);
    }


    interface View extends BaseView {
        /**
         * Every history getter reports here, so the view gets the same list type whichever one
         * ran.
         */
        void Success(List<HistroyBody> histroyBodies);
        void typeSuccess(List<QuestionTypeBean> modelList);

    }

}
