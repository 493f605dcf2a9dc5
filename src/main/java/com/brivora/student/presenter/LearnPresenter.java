/*
 * Loads the learning-centre screen: banners, the unread message count, the latest class news and
 * recommended courses. getDisplayInfo fetches all four in one combined request and then reports
 * each part to the view separately. The other four methods each refresh one of those parts alone
 * through the shared RxUtil scheduler and result helpers. Both routes feed the same view
 * callbacks, so the screen can be filled in full or updated piece by piece.
 */
package com.brivora.student.presenter;

import com.circle.common.base.RxPresenter;
import com.circle.common.baserx.CommonSubscriber;
import com.circle.common.baserx.RxUtil;
import com.brivora.student.api.Api;
import com.brivora.student.model.ClassDynamicListBean;
import com.brivora.student.model.LearnCenterFragmentData;
import com.brivora.student.model.RecommendClassBean;
import com.brivora.student.model.SysBannerModel;
import com.brivora.student.presenter.contract.LearnConract;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class LearnPresenter extends RxPresenter<LearnConract.View> implements LearnConract.Presenter {
    @Override
    public void getDisplayInfo(String authorization) {

        // zip waits for one response from each of the four sources, each subscribed on the io
        // scheduler so they run concurrently, and then combines them. If any one source fails, the
        // whole zip fails and only the single generic message at _onError is shown, even when the
        // other three succeeded.
        addSubscribe(Flowable.zip(Api.createApiService().getSysBanner(authorization).subscribeOn(Schedulers.io()),
                Api.createApiService().unReadMessage(authorization).subscribeOn(Schedulers.io()),
                Api.createApiService().getClassDynamic(authorization).subscribeOn(Schedulers.io()),
                Api.createApiService().getClassRecommend(authorization).subscribeOn(Schedulers.io()),
                (sysBannerModelListBaseResponse, integerBaseResponse, classDynamicListBeanListBaseResponse, recommendClassBeanListBaseResponse) -> {
                    LearnCenterFragmentData data = new LearnCenterFragmentData();
                    // The raw BaseResponse.result values are read here without
                    // RxUtil.handleResult. A response without a result therefore leaves its field
                    // null, and that null is checked part by part in _onNext.
                    data.sysBannerModelList = sysBannerModelListBaseResponse.result;
                    data.messageCount = integerBaseResponse.result;
                    data.classDynamicListBeanList = classDynamicListBeanListBaseResponse.result;
                    data.increaseProList = recommendClassBeanListBaseResponse.result;
                    return data;
                }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CommonSubscriber<LearnCenterFragmentData>(mContext, false) {
                    @Override
                    protected void _onNext(LearnCenterFragmentData learnCenterFragmentData) {
                        // Each part is checked on its own, so one missing part does not hide the
                        // others. For example, null banners with a message count of 3 show the
                        // banner error and still call unReadCount(3).
                        if (learnCenterFragmentData != null) {
                            if (learnCenterFragmentData.sysBannerModelList != null) {
                                mView.sysBSuccess(learnCenterFragmentData.sysBannerModelList);
                            } else {
                                mView.showError(-1, "获取轮播信息失败");
                            }
                            if (learnCenterFragmentData.messageCount != null) {
                                mView.unReadCount(learnCenterFragmentData.messageCount);
                            } else {
                                mView.showError(-1, "获取未读消息数量失败");
                            }
                            if (learnCenterFragmentData.classDynamicListBeanList != null) {
                                // An empty news list shows nothing and raises no error. Only the
                                // first, most recent entry is passed to the view.
                                if (learnCenterFragmentData.classDynamicListBeanList.size() > 0) {
                                    mView.getClassNewsSuccess(learnCenterFragmentData.classDynamicListBeanList.get(0));
                                }
                            } else {
                                mView.showError(-1, "获取班级动态失败");
                            }
                            if (learnCenterFragmentData.increaseProList != null) {
                                mView.getIncreaseProSuccess(learnCenterFragmentData.increaseProList);
                            } else {
                                mView.showError(-1, "获取推荐课程失败");
                            }
                        } else {
                            mView.showError(-1, "获取显示信息失败");
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showError(-1, "获取显示信息失败");
                    }
                }));
    }

    @Override
    public void getSysBanner(final String authorization) {
        addSubscribe(Api.createApiService()
                .getSysBanner(authorization)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<SysBannerModel>>(mContext, false) {
                    @Override
                    protected void _onNext(List<SysBannerModel> sysBannerModelList) {
                        // Unlike getDisplayInfo, a null banner list here is silently ignored
                        // rather than reported as an error.
                        if (sysBannerModelList != null)
                            mView.sysBSuccess(sysBannerModelList);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showError(-1, "Banner信息获取失败");
                    }
                }));
    }

    @Override
    public void unReadMessage(String authorization) {
        addSubscribe(Api.createApiService()
                .unReadMessage(authorization)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<Integer>(mContext, false) {
                    @Override
                    protected void _onNext(Integer integer) {
                        // A null count is ignored without an error, so the badge keeps its
                        // previous value.
                        if (integer != null) {
                            mView.unReadCount(integer);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showError(-1, "未读消息数量获取失败");
                    }
                }));
    }

    @Override
    public void getClassNews(String authorization) {
        addSubscribe(Api.createApiService()
                .getClassDynamic(authorization)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<ClassDynamicListBean>>(mContext, false) {
                    @Override
                    protected void _onNext(List<ClassDynamicListBean> classDynamicListBeanList) {
                        if (classDynamicListBeanList != null) {
                            if (classDynamicListBeanList.size() > 0) {
                                // Only the first item is used, matching the combined request.
                                mView.getClassNewsSuccess(classDynamicListBeanList.get(0));
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showError(-1, "获取班级动态失败");
                    }
                }));
    }

    @Override
    public void getIncreasePro(final String authorization) {
        addSubscribe(Api.createApiService()
                .getClassRecommend(authorization)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<RecommendClassBean>>(mContext, false) {
                    @Override
                    protected void _onNext(List<RecommendClassBean> recommendClassBeans) {
                        // The list goes to the view unchecked, so the view must cope with null or
                        // empty.
                        mView.getIncreaseProSuccess(recommendClassBeans);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showError(-1, "获取推荐课程失败");
                    }
                }));
    }
}
