/*
 * Declares two Presenter requests with the same token and unitId signature, and two View callbacks
 * that each receive a list of SntrainWirteQueryMarkBean.
 */
package com.brivora.student.presenter.contract;

import com.circle.common.base.BasePresenter;
import com.circle.common.base.BaseView;
import com.brivora.student.model.SntrainWirteQueryMarkBean;

import java.util.List;

public interface SntrainListenItemContact {

    interface View extends BaseView {
        void getStuLisMarkAllSuccess(List<SntrainWirteQueryMarkBean> markBeans);
        /**
         * Has the same parameter type as getStuLisMarkAllSuccess, so the compiler cannot tell the
         * two results apart.
         */
        void getStuLisMarknewAllSuccess(List<SntrainWirteQueryMarkBean> markBeans);

    }


    interface Presenter extends BasePresenter<SntrainListenItemContact.View> {
        void getStuLisMarkAll(String token, String unitId);
        void getStuLisMarknew(String token, String unitId);

    }
}
