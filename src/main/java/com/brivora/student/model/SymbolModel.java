/*
 * Wraps three symbol-related service calls in static methods that share one chain. Each prefixes
 * its first argument with "Bearer " and passes the stream through RxUtil's scheduler and result
 * transformers. A CommonSubscriber then forwards the unwrapped payload to BaseCallback.onSuccess,
 * or the error text to onFail. No state is shared between calls, and results arrive only through
 * the callback, never as return values.
 */
package com.brivora.student.model;

import android.annotation.SuppressLint;
import android.content.Context;

import com.circle.common.baserx.CommonSubscriber;
import com.circle.common.baserx.RxUtil;
import com.brivora.student.api.Api;
import com.brivora.student.api.BaseCallback;

import java.util.List;

public class SymbolModel {

    /**
     * Delivers a SymbolStudyBean for the given word. The disposable from subscribeWith is dropped,
     * which is why the CheckResult lint warning is suppressed.
     */
    @SuppressLint("CheckResult")
    public static void getSymbolInfo(final Context context, String studentId, String word, final BaseCallback<SymbolStudyBean> baseCallback){
        Api.createApiService()
                .getSymbolInfo("Bearer "+studentId,word)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<SymbolStudyBean>(context,false) {
                    @Override
                    protected void _onNext(SymbolStudyBean symbolStudyBean) {
                        baseCallback.onSuccess(symbolStudyBean);
                    }

                    @Override
                    protected void _onError(String errorMsg) {
                        baseCallback.onFail(errorMsg);
                    }
                });
    }

    //音标攻克挑战题目
    @SuppressLint("CheckResult")
    public static void getSymbolChallengeList(final Context context, String studentId, String homeworkId, final BaseCallback<List<SymbolChallengeBean>> baseCallback){
        // Delivers the challenge items for homeworkId as a list of SymbolChallengeBean. The
        // Context goes only to CommonSubscriber.
        Api.createApiService()
                .getSymbolChallengeList("Bearer "+studentId,homeworkId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<SymbolChallengeBean>>(context,false) {
                    @Override
                    protected void _onNext(List<SymbolChallengeBean> bean) {
                        baseCallback.onSuccess(bean);
                    }

                    @Override
                    protected void _onError(String errorMsg) {
                        baseCallback.onFail(errorMsg);
                    }
                });
    }

    //添加用户音标分数
    @SuppressLint("CheckResult")
    public static void addScore(final Context context, String studentId, List<SymbolChallengeScoreBean> scoreBeans, final BaseCallback<SymbolChallengeResultBean> baseCallback){
        // Sends the whole score list in one request and hands back the parcelable
        // SymbolChallengeResultBean.
        Api.createApiService()
                .addScore("Bearer "+studentId,scoreBeans)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<SymbolChallengeResultBean>(context,false) {
                    @Override
                    protected void _onNext(SymbolChallengeResultBean bean) {
                        baseCallback.onSuccess(bean);
                    }

                    @Override
                    protected void _onError(String errorMsg) {
                        baseCallback.onFail(errorMsg);
                    }
                });
    }
}
