/*
 * Contract that pairs a View and a Presenter for the basic exercise screen. The presenter loads
 * exercise data by unit and saves history, marks and wrong questions under an authorization token.
 * Results come back through the View callbacks: lists for loaded data, Booleans or an id for
 * saves, and a message string through onError.
 */
package com.brivora.student.listenReadExercises;

import com.circle.common.base.BasePresenter;
import com.circle.common.base.BaseView;
import com.brivora.student.listenReadExercises.bean.BasicExerciseBean;
import com.brivora.student.listenReadExercises.bean.HistoryBean;
import com.brivora.student.listenReadExercises.bean.WrongQuestions;

import java.util.List;

public interface SntrailisBasConteract {
    interface View extends BaseView {
        void getBasicData(List<BasicExerciseBean> s);

        void saveHistoryMarkResult(Boolean aBoolean);

        void onError(String s);

        void saveWrongQuestionResult(Boolean aBoolean);

        void saveHistoryResult(String id);

        void getBasicDataAll(List<BasicExerciseBean> basicExerciseBeanList);
    }

    interface Presenter extends BasePresenter<View> {
        void acceptBasicData(String token,String typeName,String unitId);

        void saveHistoryMark(String authorization, HistoryBean historyBean);

        void sendWrongQuestion(String authorization, WrongQuestions wrongQuestions);

        void sendHistory(String authorization, HistoryBean historyBean);

        void acceptBasicDataAll(String token, String unitId, String modularType);
    }
}
