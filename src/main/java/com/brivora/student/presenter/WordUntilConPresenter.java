/*
 * Presenter for the word-study screens: it fetches the words of a unit or a review set and sends
 * wrong-word and score changes to the server. Each method builds one request from
 * Api.createApiService(), composes it with RxUtil.rxSchedulerHelper() and RxUtil.handleResult(),
 * and registers a CommonSubscriber through addSubscribe, which answers on mView. wordUntil and
 * wordReview share the UntilSuccess callback, and wordScore and saveHomeworkScore share
 * addWordScoreSuccess. Every error reaches showError with code -1.
 */
package com.brivora.student.presenter;

import com.circle.common.base.RxPresenter;
import com.circle.common.baserx.CommonSubscriber;
import com.circle.common.baserx.RxUtil;
import com.brivora.student.api.Api;
import com.brivora.student.model.HomeworkWordScoreBean;
import com.brivora.student.model.WordScoreBean;
import com.brivora.student.model.WordUntilConMondel;
import com.brivora.student.model.WrongWordBean;
import com.brivora.student.presenter.contract.WordUntiConContract;

import java.util.List;
import java.util.Map;

public class WordUntilConPresenter extends RxPresenter<WordUntiConContract.View> implements WordUntiConContract.Presenter {
    /**
     * Loads the words of one unit. A null model triggers no view callback at all, and an error
     * passes the received message on unchanged.
     */
    @Override
    public void wordUntil(String token, String unitId) {
        addSubscribe(Api.createApiService().wordUntil(token,unitId)
        .compose(RxUtil.rxSchedulerHelper())
        .compose(RxUtil.handleResult())
        .subscribeWith(new CommonSubscriber<WordUntilConMondel>(mContext,false) {
            @Override
            protected void _onNext(WordUntilConMondel mondel) {
                if (mondel != null) {
                    mView.UntilSuccess(mondel);
                }
            }

            @Override
            protected void _onError(String message) {
            mView.showError(-1,message);
            }
        }));

    }

    /**
     * Delivers review words by wordId through the same UntilSuccess callback as wordUntil, so the
     * view cannot tell which request answered. Unlike wordUntil, a null model and any error both
     * show one fixed message, and the original error text is dropped.
     */
    @Override
    public void wordReview(String token,String wordId) {
        addSubscribe(Api.createApiService().wordReview(token,wordId)
        .compose(RxUtil.rxSchedulerHelper())
        .compose(RxUtil.handleResult())
        .subscribeWith(new CommonSubscriber<WordUntilConMondel>(mContext,false) {
            @Override
            protected void _onNext(WordUntilConMondel mondel) {
                if (mondel!=null){
                    mView.UntilSuccess(mondel);
                }else {
                mView.showError(-1,"获取复习单词信息失败");
                }
            }

            @Override
            protected void _onError(String message) {
            mView.showError(-1,"获取复习单词信息失败");
            }
        }));

    }

    /**
     * Removes the wrong-book entries described by params. Only a true result counts as success; a
     * false result and an error both end in the same fixed message.
     */
    @Override
    public void deleteWrongWord(String token, Map<String, String> params) {
        addSubscribe(Api.createApiService().deleteWrongWord(token,params)
        .compose(RxUtil.rxSchedulerHelper())
        .compose(RxUtil.handleResult())
        .subscribeWith(new CommonSubscriber<Boolean>(mContext,false) {
            @Override
            protected void _onNext(Boolean aBoolean) {
            if (aBoolean){
                mView.deleteWrongWordSuccess();
            }else {
                mView.showError(-1,"删除错词本单词失败");
            }
            }

            @Override
            protected void _onError(String message) {
            mView.showError(-1,"删除错词本单词失败");
            }
        }));
    }

    /**
     * Unlike deleteWrongWord, the Boolean result goes to the view as it is, so addWrongWordSuccess
     * has to handle false itself.
     */
    @Override
    public void addWrongWord(String token, WrongWordBean bean) {
        addSubscribe(Api.createApiService().addWrongWord(token, bean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<Boolean>(mContext, false) {
                    @Override
                    protected void _onNext(Boolean register) {
                        mView.addWrongWordSuccess(register);
                    }
                    @Override
                    protected void _onError(String error) {
                        mView.showError(-1, error);
                    }
                }));
    }

    /**
     * Posts one word score to the addWordScore endpoint and hands the returned Integer straight to
     * addWordScoreSuccess.
     */
    @Override
    public void wordScore(String token, WordScoreBean bean) {
        addSubscribe(Api.createApiService().addWordScore(token, bean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<Integer>(mContext, false) {
                    @Override
                    protected void _onNext(Integer register) {
                        mView.addWordScoreSuccess(register);
                    }
                    @Override
                    protected void _onError(String error) {
                        mView.showError(-1, error);
                    }
                }));
    }

    /**
     * Saves a whole list of homework word scores in one request. A true reply is reported as
     * addWordScoreSuccess(1), which reuses the single-score callback. A false reply gives neither
     * a callback nor an error.
     */
    @Override
    public void saveHomeworkScore(String token, List<HomeworkWordScoreBean> scores) {
        addSubscribe(Api.createApiService().saveHomeworkWordScore(token, scores)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<Boolean>(mContext, false) {
                    @Override
                    protected void _onNext(Boolean register) {
                        if (register) {
                            mView.addWordScoreSuccess(1);
                        }
                    }
                    @Override
                    protected void _onError(String error) {
                        mView.showError(-1, error);
                    }
                }));
    }
}
