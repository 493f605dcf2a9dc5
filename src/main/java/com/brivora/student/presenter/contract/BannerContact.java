/*
 * Loads one banner's detail by id with the user token, and the view gets the single SysBannerModel
 * through getBannerSuccess.
 */
package com.brivora.student.presenter.contract;

import com.circle.common.base.BasePresenter;
import com.circle.common.base.BaseView;
import com.brivora.student.model.SysBannerModel;

public interface BannerContact  {
    interface Presenter extends BasePresenter<View>{
        void getBannerDetail(String token,String id);
    }
    interface View extends BaseView{
        void getBannerSuccess(SysBannerModel detail);
    }
}
