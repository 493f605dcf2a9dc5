/*
 * Pairs a View callback interface with a Presenter interface that is bound to it through
 * BasePresenter's type parameter, so a presenter implementation is typed to this View. Every
 * Presenter method returns void, so nothing comes back as a return value. The View methods receive
 * lists of AllQuestionModel or QuestionTypeBean, an int, or a Boolean.
 */
package com.brivora.student.presenter.contract;

import com.circle.common.base.BasePresenter;
import com.circle.common.base.BaseView;
import com.brivora.student.model.AllQuestionModel;
import com.brivora.student.model.QuestionTypeBean;
import com.brivora.student.model.body.HistroBody;
import com.brivora.student.model.body.ScoredSaveModel;
import com.brivora.student.model.body.SpeedHisBody;

import java.util.List;

public interface MyHomeWorkExamAllQuestionContrac {

    interface View extends BaseView {

        /**
         * @param modelList
         * 答题的列表
         */
        void Success(List<AllQuestionModel> modelList);

        /**
         * The result arrives as a primitive int, so this callback cannot be handed null, unlike
         * the Boolean callbacks below.
         */
        void SaveSuccess(int results);

        void AllSuccess(List<AllQuestionModel> modelList);


        /**
         * The parameter is a boxed Boolean, so an implementation may be passed null and should
         * check before unboxing it.
         */
        void submitSuccess(Boolean success);

        void typeSuccess(List<QuestionTypeBean> modelList);


        void insertSuccess(Boolean success);
    }


    interface Presenter extends BasePresenter<View> {


        /**
         * Every parameter is a String, so a swapped order still compiles. These four-argument
         * getters take the token first and bookId last.
         */
        void getHisAllQuestion(String token,String examType,String simulationId,String bookId);

        /**
         * Same shape as getHisAllQuestion, but the third argument is a unit id where that method
         * takes a simulation id.
         */
        void getHisSingleAllQuestion(String token,String examType,String unitId,String bookId);

        void postHisSaveScore(String token, ScoredSaveModel scoredModels);





        void getAllQuestionType(String token,String examType,String simulationId,String bookId);

        void getHisWriteAllQuestion(String token,String examType,String simulationId,String bookId);

        void getHisWriteSingleAllQuestion(String token,String examType,String unitId,String bookId);



        void getWriteSingQuestionType(String token,String examType,String unitId,String bookId);

        /**
         * The progress record goes in as a whole SpeedHisBody object, while deleteHisSpeed below
         * takes its ids as one String.
         */
        void saveHisPropre(String token, SpeedHisBody body);

        void deleteHisSpeed(String token, String ids);

        void getWriteAllQuestionType(String token, String examType, String simulationId, String bookId);



        void getSingleAllQuestionType(String token,String examType,String unitId,String bookId);



        /**
         * Takes a List of HistroBody, and an empty list is a legal argument at the type level.
         */
        void saveHisScroeId(String token,List<HistroBody> histroBodies);


        //选择题
        void getReadAll1(String token, String examType, String unitId, String bookId);

        /**
         * This method and the getWriteAll methods below take the same arguments as the getters
         * above.
         */
        void getReadAll2(String token, String examType, String simulationId, String bookId);

        //写作
        //单项
        void getWriteAll1(String token, String examType, String unitId, String bookId);
        //多项
        void getWriteAll2(String token, String examType, String simulationId, String bookId);





    }
}
