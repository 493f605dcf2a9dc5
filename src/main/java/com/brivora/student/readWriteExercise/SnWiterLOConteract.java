package com.brivora.student.readWriteExercise;

import com.circle.common.base.BasePresenter;
import com.circle.common.base.BaseView;
import com.brivora.student.listenReadExercises.bean.BasicExerciseBean;

import java.util.List;

/**
 * Pairs the view that receives basic exercise lists with the presenter that loads them by type
 * and unit.
 */
public interface SnWiterLOConteract {
    interface View extends BaseView{
        void getBasicData(List<BasicExerciseBean> basicExerciseBeanList);
    }

    interface Presenter extends BasePresenter<View>{
        void acceptBasicData(String authorization,String type,String unitId);
    }
}
