/*
 * Loads the course catalogue in two stages. First it fetches the list of course types and shows it
 * at once; then it requests the course list for each type, one after another. The per-type results
 * collect in a list owned by that one getDisplayInfo call, and the view receives that list only
 * after every type has been fetched.
 */
package com.brivora.student.presenter;

import android.annotation.SuppressLint;

import com.circle.common.base.RxPresenter;
import com.circle.common.baserx.CommonSubscriber;
import com.circle.common.baserx.RxUtil;
import com.circle.common.response.BaseResponse;
import com.brivora.student.api.Api;
import com.brivora.student.model.CourseInfoBean;
import com.brivora.student.model.CourseTypeBean;
import com.brivora.student.presenter.contract.IncreaseProContact;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class IncreaseProPresenter extends RxPresenter<IncreaseProContact.View> implements IncreaseProContact.Presenter {

    @Override
    public void getDisplayInfo(final String authorization) {
        // Created fresh on each call and filled only by the inner subscriber, so its order follows
        // rspData. For example, types [A, B] give [coursesOfA, coursesOfB].
        final List<List<CourseInfoBean>> courseInfoBeanLists = new ArrayList<>();
        addSubscribe(Api.createApiService().getCourseTypeList(authorization)
                .compose(RxUtil.<BaseResponse<List<CourseTypeBean>>>rxSchedulerHelper())
                .compose(RxUtil.<List<CourseTypeBean>>handleResult())
                .subscribeWith(new CommonSubscriber<List<CourseTypeBean>>(mContext, false) {
                    @SuppressLint("CheckResult")
                    @Override
                    protected void _onNext(final List<CourseTypeBean> rspData) {
                        // The types reach the view before any course request starts, so the view
                        // gets types first and the course lists later.
                        mView.getTypeSuccess(rspData);
                        addSubscribe(Flowable.fromIterable(rspData)
                                .concatMap(new Function<CourseTypeBean, Flowable<BaseResponse<List<CourseInfoBean>>>>() {
                                    @Override
                                    public Flowable<BaseResponse<List<CourseInfoBean>>> apply(
                                            CourseTypeBean bean) throws Exception {
                                        return Api.createApiService().getCourseInfoList(
                                                authorization, bean.getTypeId());
                                    }
                                })
                                .compose(RxUtil.<BaseResponse<List<CourseInfoBean>>>rxSchedulerHelper())
                                .compose(RxUtil.<List<CourseInfoBean>>handleResult())
                                .subscribeWith(new CommonSubscriber<List<CourseInfoBean>>(IncreaseProPresenter.this.mContext, true) {
                                    @Override
                                    protected void _onNext(List<CourseInfoBean> courseInfoBeans) {
                                        courseInfoBeanLists.add(courseInfoBeans);
                                    }

                                    @Override
                                    protected void _onError(String message) {
                                        mView.showError(-1, "获取课程列表失败");
                                    }

                                    @Override
                                    public void onComplete() {
                                        super.onComplete();
                                        // For an empty type list the inner stream completes at
                                        // once, so getCourseSuccess receives an empty list. An
                                        // error ends the stream without completing it, so after
                                        // showError the partly filled list is never delivered.
                                        mView.getCourseSuccess(courseInfoBeanLists);
                                    }
                                }));
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showError(-1, "获取课程类型失败");
                    }
                }));
    }

}
