package com.brivora.student.presenter.contract;

import com.circle.common.base.BasePresenter;
import com.circle.common.base.BaseView;
import com.brivora.student.model.AllQuestionModel;
import com.brivora.student.model.QuestionTypeBean;
import com.brivora.student.model.body.HistroBody;
import com.brivora.student.model.body.ScoredSaveModel;
import com.brivora.student.model.body.SpeedHisBody;

import java.util.List;

/**
 * Contract between the homework exam screen and its presenter. Each presenter request reports back
 * through the matching View callback.
 */
public interface MyHomeWorkExamAllQuestionContrac {

    interface View extends BaseView {

        /**
         * @param modelList
         * 答题的列表
         */
        void Success(List<AllQuestionModel> modelList);

        void SaveSuccess(int results);

        void AllSuccess(List<AllQuestionModel> modelList);


        /**
         * Boolean is boxed, so an implementation may receive null as well as true or false.
         */
        void submitSuccess(Boolean success);

        void typeSuccess(List<QuestionTypeBean> modelList);


        void insertSuccess(Boolean success);
    }


    interface Presenter extends BasePresenter<View> {


        /**
         * Every parameter is a String, so a swapped order still compiles. These four-argument
         * getters take studentId first and extra last.
         */
        void getHisAllQuestion(String studentId,String subject,String homeworkId,String extra);

        void getHisSingleAllQuestion(String studentId,String subject,String homeworkId,String extra);

        void postHisSaveScore(String studentId, ScoredSaveModel scoredModels);





        void getAllQuestionType(String studentId,String subject,String homeworkId,String extra);

        void getHisWriteAllQuestion(String studentId,String subject,String homeworkId,String extra);

        void getHisWriteSingleAllQuestion(String studentId,String subject,String homeworkId,String extra);



        void getWriteSingQuestionType(String studentId,String subject,String homeworkId,String extra);

        void saveHisPropre(String studentId, SpeedHisBody body);

        void deleteHisSpeed(String studentId, String progressId);

        void getWriteAllQuestionType(String studentId, String subject, String homeworkId, String extra);



        void getSingleAllQuestionType(String studentId,String subject,String homeworkId,String extra);



        /**
         * Takes a list, so several score records are sent in one call.
         */
        void saveHisScroeId(String StudentId,List<HistroBody> histroBodies);


        //选择题
        void getReadAll1(String token, String homeworkId, String studentId, String extra);

        /**
         * Unlike the getters above, this method and the getWriteAll methods below take the token
         * first and studentId third.
         */
        void getReadAll2(String token, String homeworkId, String studentId, String extra);

        //写作
        //单项
        void getWriteAll1(String token, String homeworkId, String studentId, String extra);
        //多项
        void getWriteAll2(String token, String homeworkId, String studentId, String extra);





    }
}
