/*
 * Book learning contract. Presenter calls take a token with either a learnType or a bookId. The
 * view receives books as a BookInfoBean list and units for several books at once as a List of
 * BookUnitBean lists.
 */
package com.brivora.student.presenter.contract;

import com.circle.common.base.BasePresenter;
import com.circle.common.base.BaseView;
import com.brivora.student.model.BookInfoBean;
import com.brivora.student.model.BookUnitBean;

import java.util.List;

public interface LearningContact {
    interface Presenter extends BasePresenter<View>{
        void acceptPress(String token,String learnType);
        void updateScore(final String token, String bookId);
    }

    interface  View extends BaseView{
        void bookSuccess(List<BookInfoBean> bookInfoBeans);
        void unitSuccess(List<List<BookUnitBean>> bookUnitBeans);
        /**
         * updateScore refreshes the unit list for one bookId.
         */
        void updateUnitSuccess(List<BookUnitBean> units);
    }
}
