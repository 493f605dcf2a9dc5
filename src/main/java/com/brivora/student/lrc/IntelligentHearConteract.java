package com.brivora.student.lrc;

import com.circle.common.base.BasePresenter;
import com.circle.common.base.BaseView;

import java.util.List;

/**
 * MVP contract pairing the list and detail view callbacks with the presenter requests that trigger
 * them.
 */
public interface IntelligentHearConteract {

    interface View extends BaseView {
        void getIHCSuccess(List<IntelligentHearCenterModel> result);

        void getIHCDetailSuccess(List<IntelligentHearModel> result);
    }

    interface Presenter extends BasePresenter<View> {
        void acceptIHC(String object);

        /**
         * Detail request; its two string arguments come straight from the caller.
         */
        void acceptIHCDetail(String object, String more);
    }

}
