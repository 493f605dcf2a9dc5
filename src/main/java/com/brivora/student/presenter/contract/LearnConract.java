/*
 * Learning home contract with five loaders, each taking only the user token. The view has four
 * callbacks: an unread count as a primitive int, a SysBannerModel list, a RecommendClassBean list,
 * and a single ClassDynamicListBean that holds the class news.
 */
package com.brivora.student.presenter.contract;

import com.circle.common.base.BasePresenter;
import com.circle.common.base.BaseView;
import com.brivora.student.model.ClassDynamicListBean;
import com.brivora.student.model.RecommendClassBean;
import com.brivora.student.model.SysBannerModel;

import java.util.List;

public interface LearnConract  {
    interface Presenter extends BasePresenter<View>{
        void getSysBanner(String token);
        void unReadMessage(String token);
        void getIncreasePro(String token);
        void getDisplayInfo(String token);
        void getClassNews(String token);
    }

    interface View extends BaseView{
        void unReadCount(int count);
        void sysBSuccess(List<SysBannerModel> bannerModels);
        void getIncreaseProSuccess(List<RecommendClassBean> recommendClassBeans);
        void getClassNewsSuccess(ClassDynamicListBean classDynamicListBeans);
    }
}
