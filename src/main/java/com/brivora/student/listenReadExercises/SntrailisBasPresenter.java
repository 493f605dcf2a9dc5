/*
 * Sends five kinds of exercise requests for a unit and forwards each outcome to the attached view:
 * fetching a typed question set, fetching all questions, saving wrong questions, saving history
 * and saving a history mark. Every method uses the same chain. It builds the call from
 * Api.createApiService(), applies the scheduler and result-handling transformers from RxUtil,
 * subscribes with a CommonSubscriber built on mContext, and registers the subscription through
 * addSubscribe. The two fetch methods report an empty list to the view as an error, while the
 * three save methods pass the server value straight to the view. Each request method reports
 * failure through showError with code -1.
 */
package com.brivora.student.listenReadExercises;

import android.util.Log;

import com.circle.common.base.RxPresenter;
import com.circle.common.baserx.CommonSubscriber;
import com.circle.common.baserx.RxUtil;
import com.brivora.student.api.Api;
import com.brivora.student.listenReadExercises.bean.BasicExerciseBean;
import com.brivora.student.listenReadExercises.bean.HistoryBean;
import com.brivora.student.listenReadExercises.bean.WrongQuestions;

import java.util.List;

/**
 * Each callback dereferences mView and each subscriber is built from mContext, so both inherited
 * fields must be set before any request method is called.
 */
public class SntrailisBasPresenter extends RxPresenter<SntrailisBasConteract.View> implements SntrailisBasConteract.Presenter {
    @Override
    public void acceptBasicData(String authorization, String type, String unitId) {
        // Requests the question list for one type within a unit, and hands it to getBasicData only
        // when it holds at least one item.
        addSubscribe(Api.createApiService().getStuHearsyn(authorization, type, unitId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<BasicExerciseBean>>(mContext, true) {
                    @Override
                    protected void _onNext(List<BasicExerciseBean> result) {
                        if (result.size() > 0) {
                            mView.getBasicData(result);
                        } else {
                            // An empty list goes to onError with a fixed no-data message instead
                            // of getBasicData, so the view never receives an empty set from this
                            // path.
                            mView.onError("没有数据");
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        Log.e("", "_onError: ");
                        // A failure triggers two view callbacks: first onError with the
                        // subscriber's message, then showError with code -1 and a fixed
                        // request-failed text.
                        mView.onError(message);
                        mView.showError(-1, "请求失败");
                    }
                })
        );
    }

    @Override
    public void sendWrongQuestion(String authorization, WrongQuestions params) {
        addSubscribe(Api.createApiService()
                .saveWrongQusetions(authorization, params)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<Boolean>(mContext, true) {
                    @Override
                    protected void _onNext(Boolean param) {
                        // The Boolean from the save call reaches the view unchanged, so a false
                        // value arrives here as a normal result, not through _onError.
                        mView.saveWrongQuestionResult(param);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showError(-1, "请求失败");
                    }
                })
        );
    }

    @Override
    public void sendHistory(String authorization, HistoryBean params) {
        addSubscribe(Api.createApiService()
                .saveHistoryQus(authorization, params)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<String>(mContext, true) {
                    @Override
                    protected void _onNext(String param) {
                        // The history save returns a String, which the view receives as it is.
                        mView.saveHistoryResult(param);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showError(-1, "请求失败");
                    }
                })
        );
    }

    @Override
    public void saveHistoryMark(String authorization, HistoryBean params) {
        addSubscribe(Api.createApiService()
                .saveHistoryQusMark(authorization, params)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<Boolean>(mContext, true) {
                    @Override
                    protected void _onNext(Boolean param) {
                        mView.saveHistoryMarkResult(param);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showError(-1, "请求失败");
                    }
                })
        );
    }

    //获取所有的题
    @Override
    public void acceptBasicDataAll(String authorization, String unitId, String modularType) {
        // Unlike acceptBasicData, this call takes no type and is keyed by unit and module type,
        // and its result check treats a null list the same as an empty one.
        addSubscribe(Api.createApiService().getStuHearsynAll(authorization, unitId, modularType)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<BasicExerciseBean>>(mContext, true) {
                    @Override
                    protected void _onNext(List<BasicExerciseBean> result) {
                        if (result != null && result.size() > 0) {
                            mView.getBasicDataAll(result);
                        } else {
                            mView.onError("没有数据");
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // This uses the same two callbacks as the failure path of acceptBasicData,
                        // but here showError runs before onError.
                        mView.showError(-1, "请求失败");
                        mView.onError(message);
                    }
                })
        );
    }
}
