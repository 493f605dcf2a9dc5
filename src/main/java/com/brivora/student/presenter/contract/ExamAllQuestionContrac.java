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

/**
 * Exam question contract. Each "Type" method loads a type list, and the matching question method
 * then loads one page for a typeId.
 */
public interface ExamAllQuestionContrac  {

    interface Presenter extends BasePresenter<View>{

        void getAllQuestionType(String token, String studentId, String examId, String subjectId);
        /**
         * page is passed as a String, not a number.
         */
        void getAllQuestion(String token, String studentId, String examId, String typeId, String page);

        void getSingleAllQuestionType(String token, String studentId, String examId, String subjectId);
        void getSingleAllQuestion(String token, String studentId, String examId, String typeId, String page);

        /**
         * These read and write loaders take no typeId, only the exam and the page.
         */
        void getReadAll1(String token, String studentId, String examId, String page);
        void getReadAll2(String token, String studentId, String examId, String page);

        void getWriteAll1(String token, String studentId, String examId, String page);
        void getWriteAll2(String token, String studentId, String examId, String page);

        void getWriteAllQuestionType(String token, String studentId, String examId, String subjectId);
        void getWriteAllQuestion(String token, String studentId, String examId, String typeId, String page);
        void getWriteSingQuestionType(String token, String studentId, String examId, String subjectId);
        void getWriteSingleAllQuestion(String token, String studentId, String examId, String typeId, String page);

        /**
         * Saving calls are separate: wrong-book insert, score save, history ids and progress.
         */
        void wrongBookInsert(String token, ResultModel resultModels);

        void postSaveScore(String token, ScoredSaveModel scoredSaveModel);

        void saveScroeId(String token, List<HistroBody> histroBodies);

        void savePropre(String token, SpeedOfProgressModel progressModel);
        /**
         * savePropre and CommitSpeedProgress take the same SpeedOfProgressModel. deleteSpeed needs
         * only the examId.
         */
        void CommitSpeedProgress(String token,SpeedOfProgressModel progressModel);
        void deleteSpeed(String token,String examId);
    }

    /**
     * Success and AllSuccess both take List<AllQuestionModel>; the callback used tells the view
     * which load finished.
     */
    interface  View extends BaseView{

        void typeSuccess(List<QuestionTypeBean> beans);
        void Success(List<AllQuestionModel> beans);
        void insertSuccess(Boolean insertBians);
        /**
         * SaveSuccess receives a String, not a Boolean like the other save results.
         */
        void SaveSuccess(String  insertBians);
        void AllSuccess(List<AllQuestionModel> beans);
        void deletSuccess(Boolean delet);
        void submitSuccess(Boolean submit);
    }

}
