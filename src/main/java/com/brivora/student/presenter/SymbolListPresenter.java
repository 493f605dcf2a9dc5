/*
 * Loads the symbol list and one student's earlier challenge result for a symbol through two
 * independent authorized requests, each with its own view callback. Both requests report failures
 * through the view's single showError, told apart by code: -1 for the list and -2 for the result.
 * Each failure handler uses the message it receives and falls back to a fixed text only when that
 * message is empty.
 */
package com.brivora.student.presenter;

import android.text.TextUtils;

import com.circle.common.base.RxPresenter;
import com.circle.common.baserx.CommonSubscriber;
import com.circle.common.baserx.RxUtil;
import com.brivora.student.api.Api;
import com.brivora.student.model.SymbolBean;
import com.brivora.student.model.SymbolChallengeResultBean;
import com.brivora.student.presenter.contract.SymbolListContact;

import java.util.List;

public class SymbolListPresenter extends RxPresenter<SymbolListContact.View> implements SymbolListContact.Presenter {


    @Override
    public void getSymbolList(String authorization) {
        addSubscribe(Api.createApiService()
                .getSymbolList(authorization)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<SymbolBean>>(mContext, false) {
                    @Override
                    protected void _onNext(List<SymbolBean> symbolBeans) {
                        // The list is handed on unfiltered, including when it is empty.
                        mView.getSymbolListSuccess(symbolBeans);
                    }

                    @Override
                    protected void _onError(String message) {
                        // TextUtils.isEmpty is true for both null and "", so either case takes the
                        // fixed fallback text.
                        if (TextUtils.isEmpty(message)) {
                            mView.showError(-1, "获取音标列表失败");
                        } else {
                            mView.showError(-1, message);
                        }

                    }
                }));
    }

    /**
     * symbolId and studentId go to the endpoint as the caller gave them; nothing is checked here.
     */
    @Override
    public void getSymbolChallengeResult(String authorization, String symbolId, String studentId) {
        addSubscribe(Api.createApiService()
                .getSymbolChallengeResult(authorization, symbolId, studentId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<SymbolChallengeResultBean>(mContext, false) {
                    @Override
                    protected void _onNext(SymbolChallengeResultBean bean) {
                        // The result bean is passed to the view without inspection.
                        mView.getSymbolScoreSuccess(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        // This uses the same null-or-empty fallback rule as the list request.
                        if (TextUtils.isEmpty(message)) {
                            // Code -2 keeps this failure distinguishable from a list failure,
                            // which uses -1.
                            mView.showError(-2, "获取上次成绩失败");
                        } else {
                            mView.showError(-2, message);
                        }
                    }
                }));
    }
}
