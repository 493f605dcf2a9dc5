package com.brivora.student.presenter.contract;

import com.circle.common.base.BasePresenter;
import com.circle.common.base.BaseView;
import com.brivora.student.model.CourseDetailBean;
import com.brivora.student.model.CourseInfoBean;

import java.util.List;

public interface VideoListContact {

    interface View extends BaseView{
        void getDetailSuccess(CourseDetailBean courseDetailBean);

        void getListSuccess(List<CourseInfoBean> courseInfoBeans);
    }

    interface Presenter extends BasePresenter<VideoListContact.View>{
        void getDetailInfo(String token, String videoId);

        /**
         * Takes the course type id as well as the video id that getDetailInfo takes. Detail returns
         * one bean, and the list returns a List.
         */
        void getVideoListInfo(String token, String typeId, String videoId);
    }
}
