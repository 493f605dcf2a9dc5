/*
 * Loads a course list for a type id and then, only after that list has arrived, the detail for one
 * video. getListSuccess is therefore called before getDetailSuccess whenever getVideoListInfo
 * starts the chain. getDetailInfo is also public and can be called on its own to fetch just the
 * detail.
 */
package com.brivora.student.presenter;

import com.circle.common.base.RxPresenter;
import com.circle.common.baserx.CommonSubscriber;
import com.circle.common.baserx.RxUtil;
import com.brivora.student.api.Api;
import com.brivora.student.model.CourseDetailBean;
import com.brivora.student.model.CourseInfoBean;
import com.brivora.student.presenter.contract.VideoListContact;

import java.util.List;

public class VideoListPresenter extends RxPresenter<VideoListContact.View> implements VideoListContact.Presenter {
    @Override
    public void getVideoListInfo(String authorization, String typeId, String videoId) {

        // The videoId parameter is not used by this request; it is held only for the detail
        // request that follows.
        addSubscribe(Api.createApiService()
                .getCourseInfoList(authorization, typeId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<CourseInfoBean>>(mContext, true) {
                    @Override
                    protected void _onNext(final List<CourseInfoBean> courseInfoBeans) {
                        mView.getListSuccess(courseInfoBeans);
                        // Because the detail request is chained here, a failed list request never
                        // fetches the detail. authorization and videoId are the outer method's
                        // parameters, captured by the anonymous subscriber.
                        getDetailInfo(authorization, videoId);
                    }

                    @Override
                    protected void _onError(String message) {
                        // Both stages report failure with code -1, so the view can tell a list
                        // failure from a detail failure only by the message text.
                        mView.showError(-1, "获取课程列表失败");
                    }
                }));
    }

    @Override
    public void getDetailInfo(String authorization, String videoId) {
        // This CommonSubscriber is constructed with false, while the list stage passes true.
        addSubscribe(Api.createApiService()
                .getCourseDetail(authorization, videoId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<CourseDetailBean>(mContext, false) {
                    @Override
                    protected void _onNext(CourseDetailBean courseDetailBeans) {
                        // The detail bean goes to the view as received.
                        mView.getDetailSuccess(courseDetailBeans);
                    }

                    @Override
                    protected void _onError(String message) {
                        // This fixed message replaces whatever message the subscriber received.
                        mView.showError(-1, "获取课程详情失败");
                    }
                }));
    }
}
