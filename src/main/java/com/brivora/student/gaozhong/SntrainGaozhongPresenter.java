/*
 * Implements SntrainGaozhongContact.Presenter with three API calls: one fetch of
 * SntrainGaoZhongBean questions for a book and a name, and two posts of a HistoryBean. Each call
 * sends a bearer token from SPUtil, applies RxUtil's scheduler and result transformers, registers
 * the subscription via addSubscribe and reports to exactly one view callback. Every error becomes
 * showError with code -1 and a fixed text, and the server's message is dropped.
 */
package com.brivora.student.gaozhong;

import com.circle.common.base.RxPresenter;
import com.circle.common.baserx.CommonSubscriber;
import com.circle.common.baserx.RxUtil;
import com.brivora.student.api.Api;
import com.brivora.student.gaozhong.gaozhong.SntrainGaoZhongBean;
import com.brivora.student.listenReadExercises.bean.HistoryBean;
import com.brivora.student.util.SPUtil;

import java.util.List;

public class SntrainGaozhongPresenter extends RxPresenter<SntrainGaozhongContact.View>
        implements SntrainGaozhongContact.Presenter {
    /**
     * Passes bookId and sntrainName through unchanged. It is the only call here that builds
     * CommonSubscriber with true; both saves pass false.
     */
    @Override
    public void getQuestionList(String bookId, String sntrainName) {
        addSubscribe(Api.createApiService().getListenGaoZhong("Bearer "+ SPUtil.getAccessToken(mContext),bookId,sntrainName)
        .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<SntrainGaoZhongBean>>(mContext,true) {
                    @Override
                    protected void _onNext(List<SntrainGaoZhongBean> allQuestionModels) {
                        mView.getQuestion(allQuestionModels);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showError(-1,"请求失败");
                    }
                }));
    }

    /**
     * Posts the bean to saveHistoryQusMark and forwards the Boolean payload to
     * saveHistoryMarkResult; a failed request reaches showError instead and never this callback.
     */
    @Override
    public void saveHistoryMark(HistoryBean bean) {
        addSubscribe(Api.createApiService().saveHistoryQusMark("Bearer " + SPUtil.getAccessToken(mContext),bean)
        .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<Boolean>(mContext,false) {
                    @Override
                    protected void _onNext(Boolean saved) {
                        mView.saveHistoryMarkResult(saved);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showError(-1,"请求失败");
                    }
                }) );
    }

    /**
     * Posts the same HistoryBean type to saveHistoryQus, but the payload here is a String, handed
     * to saveHistoryResult, whose parameter the View contract names historyId.
     */
    @Override
    public void sendHistory(HistoryBean bean) {

        addSubscribe(Api.createApiService().saveHistoryQus("Bearer " + SPUtil.getAccessToken(mContext),bean)
        .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<String>(mContext,false) {
                    @Override
                    protected void _onNext(String s) {
                        mView.saveHistoryResult(s);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showError(-1,"请求失败");
                    }
                }));
    }
}
