/*
 * Loads the reading articles for the user token, and the view receives them as a ReadModel list
 * through ReadAr.
 */
package com.brivora.student.presenter.contract;

import com.circle.common.base.BasePresenter;
import com.circle.common.base.BaseView;
import com.brivora.student.model.ReadModel;

import java.util.List;

public interface IntelligentReadContract  {
    interface Presenter extends BasePresenter<View>{
        void getReadArticle(String token);
    }

    interface View extends BaseView{
        void ReadAr(List<ReadModel> readModels);
    }
}
