/*
 * Loads a student's textbooks and then the unit list of every book, for either word memorising or
 * general study. acceptPress first reports the books to the view. It then requests each book's
 * units one after another, collects them into a list local to the call, and hands the whole
 * collection over when the sequence completes. updateScore refetches the word units of a single
 * book after progress changes.
 */
package com.brivora.student.presenter;

import android.text.TextUtils;

import com.circle.common.base.RxPresenter;
import com.circle.common.baserx.CommonSubscriber;
import com.circle.common.baserx.RxUtil;
import com.circle.common.response.BaseResponse;
import com.brivora.student.api.Api;
import com.brivora.student.model.BookInfoBean;
import com.brivora.student.model.BookUnitBean;
import com.brivora.student.presenter.contract.LearningContact;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class LearningPresenter extends RxPresenter<LearningContact.View> implements LearningContact.Presenter {
    @Override
    public void acceptPress(final String authorization, final String type) {
        // A new list is made for each call, so repeated presses never mix results. Entry i holds
        // the units of book i, because the unit requests run in book order.
        final List<List<BookUnitBean>> bookUnitLists = new ArrayList<>();
        addSubscribe(Api.createApiService()
                .getBookList(authorization)   //获取教材信息
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<BookInfoBean>>(mContext, false) {
                    @Override
                    protected void _onNext(List<BookInfoBean> bookInfoBeanList) {
                        mView.bookSuccess(bookInfoBeanList);
                        // The units stream starts only after bookSuccess, so the view always has
                        // the books before any units arrive. An empty book list completes at once
                        // and calls unitSuccess with an empty list.
                        LearningPresenter.this.addSubscribe(Flowable.fromIterable(bookInfoBeanList)  //获取单元列表
                                .concatMap(new Function<BookInfoBean, Flowable<BaseResponse<List<BookUnitBean>>>>() {
                                    @Override
                                    public Flowable<BaseResponse<List<BookUnitBean>>> apply(BookInfoBean bookInfoBean) throws Exception {
                                        // Only an exact match on "TYPE_WORD_REMEMBER" uses the
                                        // word-unit endpoint. Any other type, including null, uses
                                        // the general unit list.
                                        if ("TYPE_WORD_REMEMBER".equals(type)) {
                                            return Api.createApiService().getWordUnitList(authorization, bookInfoBean.id);
                                        } else {
                                            return Api.createApiService().getUnitList(authorization, bookInfoBean.id);
                                        }
                                    }
                                })
                                .compose(RxUtil.rxSchedulerHelper())
                                .compose(RxUtil.handleResult())
                                .subscribeWith(new CommonSubscriber<List<BookUnitBean>>(LearningPresenter.this.mContext, true) {
                                    @Override
                                    protected void _onNext(List<BookUnitBean> bookUnitBeanList) {
                                        bookUnitLists.add(bookUnitBeanList);
                                    }

                                    @Override
                                    protected void _onError(String message) {
                                        mView.showError(-1, "获取单元列表失败");
                                    }

                                    @Override
                                    public void onComplete() {
                                        super.onComplete();
                                        mView.unitSuccess(bookUnitLists);
                                    }
                                }));
                    }

                    @Override
                    protected void _onError(String message) {
                        // An empty message falls back to the default "failed to get textbooks"
                        // text. Otherwise the message received in _onError is shown as is.
                        if (TextUtils.isEmpty(message))
                            mView.showError(-1, "获取教材失败");
                        else mView.showError(-1, message);
                    }
                }));

    }

    @Override
    public void updateScore(final String authorization, String bookId) {
        addSubscribe(Api.createApiService()
                .getWordUnitList(authorization, bookId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<BookUnitBean>>(mContext, true) {
                    @Override
                    protected void _onNext(List<BookUnitBean> unitBeanList) {
                        // A null list is reported as "updating data failed" rather than passed on
                        // to the view.
                        if (unitBeanList != null)
                            mView.updateUnitSuccess(unitBeanList);
                        else mView.showError(-1, "更新数据失败");
                    }

                    @Override
                    protected void _onError(String message) {
                        if (TextUtils.isEmpty(message))
                            mView.showError(-1, "请求失败");
                        else mView.showError(-1, message);
                    }
                }));
    }
}
