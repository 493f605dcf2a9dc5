/*
 * Fetches exam question types and question lists, and saves wrong answers, progress and scores.
 * Each request goes through the shared Api service, and its result is routed to one of a few view
 * callbacks. Every method builds the same chain: the service call, then RxUtil.rxSchedulerHelper,
 * then RxUtil.handleResult, then a CommonSubscriber whose _onNext forwards the payload to mView,
 * with the subscription handed to addSubscribe. The methods keep no state of their own and share
 * only mView and mContext from RxPresenter, so several requests may be pending at once and their
 * callbacks arrive in whatever order the responses do. Only getSingleAllQuestionType reports a
 * failure to the view.
 */
package com.brivora.student.presenter;

import com.circle.common.base.RxPresenter;
import com.circle.common.baserx.CommonSubscriber;
import com.circle.common.baserx.RxUtil;
import com.brivora.student.api.Api;
import com.brivora.student.model.AllQuestionModel;
import com.brivora.student.model.QuestionTypeBean;
import com.brivora.student.model.ResultModel;
import com.brivora.student.model.SpeedOfProgressModel;
import com.brivora.student.model.body.HistroBody;
import com.brivora.student.model.body.ScoredSaveModel;
import com.brivora.student.presenter.contract.NewExamContract;

import java.util.List;

/**
 * Several methods share one view callback, so a view that starts more than one of them cannot tell
 * from the callback alone which request answered.
 */
public class NewExamPresenter extends RxPresenter<NewExamContract.View> implements NewExamContract.Presenter {
    /**
     * Asks by unit id. Among the question-type fetchers here, it is the only one whose failure
     * reaches the view, always as code -1 with one fixed text.
     */
    @Override
    public void getSingleAllQuestionType(String authorization, String examType, String unitId, String bookId) {
        // The compose order is the same in every method, with handleResult after
        // rxSchedulerHelper. The subscriber's type parameter has to match what handleResult yields
        // for this endpoint, here a List of QuestionTypeBean.
        addSubscribe(Api.createApiService()
                .getSingleAllQuestionType(authorization, examType, unitId, bookId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<QuestionTypeBean>>(mContext, false) {
                    @Override
                    protected void _onNext(List<QuestionTypeBean> QuestionTypeBean) {
                        mView.typeSuccess(QuestionTypeBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        // The message handed to _onError is not shown, so the view always receives
                        // the same text whatever went wrong.
                        mView.showError(-1, "获取题目类型失败");
                    }
                })
        );
    }

    /**
     * This uses the same typeSuccess callback as getSingleAllQuestionType but asks by simulation id
     * instead of unit id. A failure produces no view callback, so the view must not wait on
     * one.
     */
    @Override
    public void getAllQuestionType(String authorization, String examType, String simulationId, String bookId) {
        // Arguments are forwarded in the order authorization, examType, simulationId, bookId. All
        // four are Strings, so swapping simulationId and bookId would still compile.
        addSubscribe(Api.createApiService()
                .getAllQuestionType(authorization, examType, simulationId, bookId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<QuestionTypeBean>>(mContext, false) {
                    @Override
                    protected void _onNext(List<QuestionTypeBean> QuestionTypeBean) {
                        mView.typeSuccess(QuestionTypeBean);
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                })
        );
    }

    /**
     * Write variant of the unit-id type fetch. Its result lands in the same typeSuccess as the
     * other three type fetchers, and a failure leaves the view with no callback.
     */
    @Override
    public void getWriteSingQuestionType(String authorization, String examType, String unitId, String bookId) {
        addSubscribe(Api.createApiService()
                .getWriteSingQuestionType(authorization, examType, unitId, bookId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<QuestionTypeBean>>(mContext, false) {
                    @Override
                    protected void _onNext(List<QuestionTypeBean> QuestionTypeBean) {
                        mView.typeSuccess(QuestionTypeBean);
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                })
        );
    }

    /**
     * Write variant by simulation id. Like the other type fetchers, it passes the list through
     * unchanged, so an empty list still reaches typeSuccess.
     */
    @Override
    public void getWriteAllQuestionType(String authorization, String examType, String simulationId, String bookId) {
        addSubscribe(Api.createApiService()
                .getWriteAllQuestionType(authorization, examType, simulationId, bookId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<QuestionTypeBean>>(mContext, false) {
                    @Override
                    protected void _onNext(List<QuestionTypeBean> QuestionTypeBean) {
                        mView.typeSuccess(QuestionTypeBean);
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                })
        );
    }

    /**
     * Fetches full question lists for a unit id and hands them to Success. This method and the
     * three after it build their subscriber with true, unlike the type fetchers above.
     */
    @Override
    public void getSingleAllQuestiona(String authorization, String examType, String unitId, String bookId) {
        addSubscribe(Api.createApiService()
                .getSingleAllQuestiona(authorization, examType, unitId, bookId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<AllQuestionModel>>(mContext, true) {
                    @Override
                    protected void _onNext(List<AllQuestionModel> QuestionTypeBean) {
                        mView.Success(QuestionTypeBean);
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                })
        );
    }

    /**
     * Simulation-id counterpart of getSingleAllQuestiona, delivering to the same Success callback.
     */
    @Override
    public void getAllQuestiona(String authorization, String examType, String simulationId, String bookId) {
        addSubscribe(Api.createApiService()
                .getAllQuestiona(authorization, examType, simulationId, bookId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<AllQuestionModel>>(mContext, true) {
                    @Override
                    protected void _onNext(List<AllQuestionModel> QuestionTypeBean) {
                        mView.Success(QuestionTypeBean);
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                })
        );
    }

    /**
     * Write variant by unit id. Its list reaches Success unchanged, and a failure produces no view
     * callback.
     */
    @Override
    public void getWriteSingleAllQuestiona(String authorization, String examType, String unitId, String bookId) {
        addSubscribe(Api.createApiService()
                .getWriteSingleAllQuestiona(authorization, examType, unitId, bookId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<AllQuestionModel>>(mContext, true) {
                    @Override
                    protected void _onNext(List<AllQuestionModel> QuestionTypeBean) {
                        mView.Success(QuestionTypeBean);
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                })
        );
    }

    /**
     * Write variant by simulation id, with the same Success callback and the same silent failure
     * as the three fetchers before it.
     */
    @Override
    public void getWriteAllQuestiona(String authorization, String examType, String simulationId, String bookId) {
        addSubscribe(Api.createApiService()
                .getWriteAllQuestiona(authorization, examType, simulationId, bookId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<AllQuestionModel>>(mContext, true) {
                    @Override
                    protected void _onNext(List<AllQuestionModel> QuestionTypeBean) {
                        mView.Success(QuestionTypeBean);
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                })
        );
    }

    /**
     * Sends a ResultModel to the wrong-book endpoint. The Boolean answer goes to insertSuccess,
     * which savePropre also calls, so insertSuccess alone does not say which save finished.
     */
    @Override
    public void wrongBookInsert(String authorization, ResultModel resultModel) {
        addSubscribe(Api.createApiService()
                .wrongBookInsert(authorization, resultModel)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<Boolean>(mContext, false) {
                    @Override
                    protected void _onNext(Boolean QuestionTypeBean) {
                        mView.insertSuccess(QuestionTypeBean);
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                })
        );
    }

    /**
     * Saves progress with a subscriber built with true, while wrongBookInsert uses false, though
     * both report to insertSuccess.
     */
    @Override
    public void savePropre(String authorization, SpeedOfProgressModel speedOfProgressModel) {
        addSubscribe(Api.createApiService()
                .savePropre(authorization, speedOfProgressModel)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<Boolean>(mContext, true) {
                    @Override
                    protected void _onNext(Boolean bean) {
                        mView.insertSuccess(bean);
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                })
        );
    }

    /**
     * ids is forwarded as a single String exactly as given. The Boolean answer, false included,
     * goes to deletSuccess unchanged.
     */
    @Override
    public void deleteSpeed(String authorization, String ids) {
        addSubscribe(Api.createApiService()
                .deleteSpeed(authorization, ids)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<Boolean>(mContext, false) {
                    @Override
                    protected void _onNext(Boolean bean) {
                        mView.deletSuccess(bean);
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                })
        );

    }

    /**
     * Posts the score body and expects a String back from handleResult.
     */
    @Override
    public void postSaveScore(String authorization, ScoredSaveModel body) {
        addSubscribe(Api.createApiService()
                .postSaveScore(authorization, body)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<String>(mContext, false) {
                    @Override
                    protected void _onNext(String result) {
                         // A null result produces no callback. The view therefore hears nothing
                         // both for a null payload and for a failure.
                         if (result != null)
                         {
                             mView.SaveSuccess(result);
                         }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                })
        );
    }

    /**
     * Sends the whole HistroBody list in one request.
     */
    @Override
    public void saveScroeId(String authorization, List<HistroBody> body) {
        addSubscribe(Api.createApiService()
                .saveScroeId(authorization, body)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<Boolean>(mContext, false) {
                    @Override
                    protected void _onNext(Boolean result) {
                        // Only a true result reaches submitSuccess, so submitSuccess always
                        // receives true. A false result, like a failure, ends with no view
                        // callback.
                        if (result)
                        {
                            mView.submitSuccess(result);
                        }

                    }

                    @Override
                    protected void _onError(String message) {

                    }
                })
        );
    }
}
