package com.brivora.student.presenter.contract;

import com.circle.common.base.BasePresenter;
import com.circle.common.base.BaseView;
import com.brivora.student.model.SntrainWirteHistoryBean;
import com.brivora.student.model.SntrainWirteQueryMarkBean;

import java.util.List;

public interface SntrainWirteitemContact {

    interface View extends BaseView {
        void getStuMarkSuccess(List<SntrainWirteQueryMarkBean> markBeans);
        void getStuHistorySuccess(SntrainWirteHistoryBean historyBean);

    }


    interface Presenter extends BasePresenter<SntrainWirteitemContact.View> {
        void getStuMark(String token, String unitId);
        /**
         * Takes the same unit id as getStuMark. The history comes back as one bean, not a
         * list.
         */
        void getStuHistory(String token, String unitId);

    }
}
