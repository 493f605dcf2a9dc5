/*
 * Declares the Presenter before the View it is typed to, which compiles because member interfaces
 * are in scope throughout the enclosing interface. Results reach the View as a list of HistroyBody
 * or a list of QuestionTypeBean.
 */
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

    interface Presenter extends BasePresenter<View>{

        /**
         * The history getters take a scoreId that the type getters do not.
         */
        void getAllQusHistroy(String token, String simulationId, String examType, String scoreId, String bookId);

        /**
         * The id comes second and examType third here, the reverse of the type getters below. For
         * example, getAllQusHistroy(token, simulationId, examType, scoreId, bookId) and
         * getAllQuestionType(token, examType, simulationId, bookId) both take Strings, so passing
         * the arguments in the other method's order still compiles.
         */
        void getSingleHistroy(String token, String unitId, String examType, String scoreId, String bookId);

        /**
         * This and the three type getters after it put examType second and have no scoreId
         * argument.
         */
        void getWriteAllQuestionType(String token, String examType, String simulationId, String bookId);

        void getWriteSingQuestionType(String token, String examType, String unitId, String bookId);

        void getSingleAllQuestionType(String token, String examType, String unitId, String bookId);

        void getAllQuestionType(String token, String examType, String simulationId, String bookId);

        void getReadAllQusHistroy(String token, String simulationId, String examType, String scoreId, String bookId);

        void getReadSingleHistroy(String token, String unitId, String examType, String scoreId, String bookId);

        /**
         * The getWork variants take the same arguments and send that id as the homework id, not as
         * a scoreId.
         */
        void getWorkSingleHistroy(String token, String unitId, String examType, String homeworkId, String bookId);

        void getWorkAllQusHistroy(String token, String simulationId, String examType, String homeworkId, String bookId);

        void getWorkReadSingleHistroy(String token, String unitId, String examType, String homeworkId, String bookId);

        void getWorkReadAllQusHistroy(String token, String simulationId, String examType, String homeworkId, String bookId);
    }


    interface View extends BaseView {
        /**
         * History results arrive as a list of HistroyBody, a different type from the HistroBody
         * used by the homework contract.
         */
        void Success(List<HistroyBody> histroyBodies);
        void typeSuccess(List<QuestionTypeBean> modelList);

    }

}
