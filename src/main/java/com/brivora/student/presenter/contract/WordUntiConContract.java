/*
 * Declares a Presenter with six requests, each taking a token first, and a View typed to it
 * through BasePresenter. The View has four callbacks, and not every request has a matching
 * callback. The trailing comments record the field names each request body is expected to carry.
 */
package com.brivora.student.presenter.contract;

import com.circle.common.base.BasePresenter;
import com.circle.common.base.BaseView;
import com.brivora.student.model.HomeworkWordScoreBean;
import com.brivora.student.model.WordScoreBean;
import com.brivora.student.model.WordUntilConMondel;
import com.brivora.student.model.WrongWordBean;

import java.util.List;
import java.util.Map;

public interface WordUntiConContract {
    interface Presenter extends BasePresenter<WordUntiConContract.View> {

        void wordUntil(String token,String unitId);

        void wordReview(String token,String wordId);

        /**
         * The body is an untyped Map of String to String, so missing or misspelled keys are not
         * caught at compile time.
         */
        void deleteWrongWord(String token,Map<String,String> reqBody );//wordId:string, studentId:string

        void wordScore(String token,WordScoreBean wordScoreBean);//studentId:string, wordId:string, status:word | number, auditType:word | number, today:number

        void addWrongWord(String token,WrongWordBean wrongWordBean);//studentId:string, wordId:string, status:word | number, auditType:word | number, today:number

        void saveHomeworkScore(String token, List<HomeworkWordScoreBean> reList);//work_student_id:string, group_id:实验班作业ID, work_id:string, category_id:string,word_id:string, step:数字, isCorrect:todo | master
    }

    interface View extends BaseView {
        void UntilSuccess(WordUntilConMondel wordUntilConMondels);

        /**
         * Takes no argument, so this callback carries no result value.
         */
        void deleteWrongWordSuccess();

        /**
         * Receives a primitive boolean, so it is never null, unlike the Boolean callbacks in the
         * other contracts.
         */
        void addWrongWordSuccess(boolean tureOrFalse);

        /**
         * Receives the result as a primitive int.
         */
        void addWordScoreSuccess(int aimSore);
    }
}
