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

        void deletSuccess(Boolean success);
    }


    interface Presenter extends BasePresenter<View> {


        /**
         * All question getters here report through allQuestion and all type getters through
         * typeSuccess, whatever the variant.
         */
        void getAllQuestiona(String studentId,String subject,String homeworkId,String extra);

        void getAllQuestionType(String studentId,String subject,String homeworkId,String extra);

        void getSingleAllQuestionType(String studentId,String subject,String homeworkId,String extra);

        void getWriteSingQuestionType(String studentId,String subject,String homeworkId,String extra);

        void getWriteAllQuestionType(String studentId,String subject,String homeworkId,String extra);

        void getWriteSingleAllQuestiona(String studentId,String subject,String homeworkId,String extra);

        void getWriteAllQuestiona(String studentId,String subject,String homeworkId,String extra);

        void getSingleAllQuestiona(String studentId,String subject,String homeworkId,String extra);

        /**
         * The result arrives in deletSuccess as a boxed Boolean, which may be null.
         */
        void deleteSpeed(String studentId, String progressId);


        /**
         * The listening calls take the token first and add studyProblem, unlike the other getters,
         * which start with studentId.
         */
        void getListenAllQuestionType(String token, String studentId, String studyProblem, String homeworkId, String extra);

        void getListenAllQuestion(String token, String studentId, String studyProblem, String homeworkId, String extra);


    }
}
