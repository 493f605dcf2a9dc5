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
        void acceptIHC(String accessToken);

        /**
         * Detail request for one category: the prefixed token and the category's typeId.
         */
        void acceptIHCDetail(String accessToken, String typeId);
    }

}
