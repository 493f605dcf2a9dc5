/*
 * Loads the reading list of one typeId with the user token, and the items reach the view as
 * IntellReadListModel entries through readListSuccess.
 */
package com.brivora.student.presenter.contract;

import com.circle.common.base.BasePresenter;
import com.circle.common.base.BaseView;
import com.brivora.student.model.IntellReadListModel;

import java.util.List;

public interface IntelligentReadListContract  {
    interface Presenter extends BasePresenter<View>{
        void getReadTypeList(String token,String typeId);
    }

    interface  View extends BaseView{
        void readListSuccess(List<IntellReadListModel> readListModels);
    }
}
