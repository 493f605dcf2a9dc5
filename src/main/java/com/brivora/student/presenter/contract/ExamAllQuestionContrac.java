/*
 * Contract for the exam screens: it loads question types and questions, inserts wrong-book
 * results, saves scores and score ids, and records or removes progress. Loaders are keyed either
 * by simulationId or by unitId, with separate read and write variants. Results come back through
 * seven view callbacks that carry type lists, question lists, a String or Booleans.
 */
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
 * then loads the questions of one moduleId.
 */
public interface ExamAllQuestionContrac  {

    /**
     * Every method takes the user token first, and every loader also takes examType and bookId.
     */
    interface Presenter extends BasePresenter<View>{

        /**
         * Pairs with getAllQuestion below, and both are keyed by simulationId.
         */
        void getAllQuestionType(String token, String examType, String simulationId, String bookId);
        /**
         * Also takes the moduleId of the question type to load.
         */
        void getAllQuestion(String token, String examType, String simulationId, String moduleId, String bookId);

        /**
         * The unit version of the pair above: unitId takes the place of simulationId in both
         * calls.
         */
        void getSingleAllQuestionType(String token, String examType, String unitId, String bookId);
        void getSingleAllQuestion(String token, String examType, String unitId, String moduleId, String bookId);

        /**
         * These read and write loaders take no moduleId.
         */
        void getReadAll1(String token, String examType, String unitId, String bookId);
        /**
         * getReadAll2 takes simulationId where getReadAll1 takes unitId, and the same split holds
         * for getWriteAll1 and getWriteAll2.
         */
        void getReadAll2(String token, String examType, String simulationId, String bookId);

        void getWriteAll1(String token, String examType, String unitId, String bookId);
        void getWriteAll2(String token, String examType, String simulationId, String bookId);

        /**
         * The write pairs follow the same pattern: the AllQuestion pair uses simulationId and the
         * Sing/Single pair uses unitId, each with a moduleId on the question call.
         */
        void getWriteAllQuestionType(String token, String examType, String simulationId, String bookId);
        void getWriteAllQuestion(String token, String examType, String simulationId, String moduleId, String bookId);
        void getWriteSingQuestionType(String token, String examType, String unitId, String bookId);
        void getWriteSingleAllQuestion(String token, String examType, String unitId, String moduleId, String bookId);

        /**
         * Takes a single ResultModel per call.
         */
        void wrongBookInsert(String token, ResultModel resultModels);

        void postSaveScore(String token, ScoredSaveModel scoredSaveModel);

        /**
         * The only save call that takes a list, here of HistroBody entries.
         */
        void saveScroeId(String token, List<HistroBody> histroBodies);

        void savePropre(String token, SpeedOfProgressModel progressModel);
        /**
         * savePropre and CommitSpeedProgress take the same SpeedOfProgressModel. deleteSpeed needs
         * only the comma-joined record ids.
         */
        void CommitSpeedProgress(String token,SpeedOfProgressModel progressModel);
        void deleteSpeed(String token,String ids);
    }

    /**
     * typeSuccess carries QuestionTypeBean lists, Success and AllSuccess both carry
     * AllQuestionModel lists, SaveSuccess carries a String, and the other three carry a Boolean.
     */
    interface  View extends BaseView{

        void typeSuccess(List<QuestionTypeBean> beans);
        void Success(List<AllQuestionModel> beans);
        void insertSuccess(Boolean insertBians);
        void SaveSuccess(String  insertBians);
        void AllSuccess(List<AllQuestionModel> beans);
        void deletSuccess(Boolean delet);
        void submitSuccess(Boolean submit);
    }

}
