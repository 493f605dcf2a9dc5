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

public class NewExamPresenter extends RxPresenter<NewExamContract.View> implements NewExamContract.Presenter {
    /**
     * Of the four question-type fetchers in this class, only this one reports a failure to the
     * view. The other three give the view no callback at all on error.
     */
    @Override
    public void getSingleAllQuestionType(String userId, String type, String correctType, String questionId) {
        addSubscribe(Api.createApiService()
                .getSingleAllQuestionType(userId, type, correctType, questionId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<QuestionTypeBean>>(mContext, false) {
                    @Override
                    protected void _onNext(List<QuestionTypeBean> QuestionTypeBean) {
                        mView.typeSuccess(QuestionTypeBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        // The incoming message is discarded, so the view always gets this fixed
                        // text with code -1, whatever the server said.
                        mView.showError(-1, "获取题目类型失败");
                    }
                })
        );
    }

    /**
     * This uses the same typeSuccess callback as getSingleAllQuestionType but is keyed by subject
     * and question library instead of correctType and questionId. A failure produces no view
     * callback, so the view must not wait on one.
     */
    @Override
    public void getAllQuestionType(String userId, String type, String subjectId, String questionLibraryId) {
        addSubscribe(Api.createApiService()
                .getAllQuestionType(userId, type, subjectId, questionLibraryId)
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
     * Write-mode counterpart of getSingleAllQuestionType. Its results land in the same typeSuccess
     * callback, so the view cannot tell from the callback which fetcher answered.
     */
    @Override
    public void getWriteSingQuestionType(String userId, String type, String correctType, String questionId) {
        addSubscribe(Api.createApiService()
                .getWriteSingQuestionType(userId, type, correctType, questionId)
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
     * Write-mode counterpart of getAllQuestionType, also delivered to typeSuccess. Errors are
     * dropped.
     */
    @Override
    public void getWriteAllQuestionType(String userId, String type, String subjectId, String questionLibraryId) {
        addSubscribe(Api.createApiService()
                .getWriteAllQuestionType(userId, type, subjectId, questionLibraryId)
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
     * The four question-list fetchers from here on all deliver to Success and build their
     * subscriber with true, where the type fetchers above use false. None of them tells the view
     * about a failure.
     */
    @Override
    public void getSingleAllQuestiona(String userId, String type, String correctType, String questionId) {
        addSubscribe(Api.createApiService()
                .getSingleAllQuestiona(userId, type, correctType, questionId)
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

    @Override
    public void getAllQuestiona(String userId, String type, String subjectId, String questionLibraryId) {
        addSubscribe(Api.createApiService()
                .getAllQuestiona(userId, type, subjectId, questionLibraryId)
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

    @Override
    public void getWriteSingleAllQuestiona(String userId, String type, String correctType, String questionId) {
        addSubscribe(Api.createApiService()
                .getWriteSingleAllQuestiona(userId, type, correctType, questionId)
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

    @Override
    public void getWriteAllQuestiona(String userId, String type, String subjectId, String questionLibraryId) {
        addSubscribe(Api.createApiService()
                .getWriteAllQuestiona(userId, type, subjectId, questionLibraryId)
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
     * This shares insertSuccess with savePropre, so the view gets the same callback for a
     * wrong-book insert and a progress save. It cannot tell them apart by the callback alone.
     */
    @Override
    public void wrongBookInsert(String userId, ResultModel resultModel) {
        addSubscribe(Api.createApiService()
                .wrongBookInsert(userId, resultModel)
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
     * Its subscriber is built with true while wrongBookInsert uses false, even though both report
     * through insertSuccess.
     */
    @Override
    public void savePropre(String userId, SpeedOfProgressModel speedOfProgressModel) {
        addSubscribe(Api.createApiService()
                .savePropre(userId, speedOfProgressModel)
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
     * Errors are dropped, so deletSuccess is the only signal the view ever gets from this request.
     */
    @Override
    public void deleteSpeed(String userId, String speedId) {
        addSubscribe(Api.createApiService()
                .deleteSpeed(userId, speedId)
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

    @Override
    public void postSaveScore(String userId, ScoredSaveModel body) {
        addSubscribe(Api.createApiService()
                .postSaveScore(userId, body)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<String>(mContext, false) {
                    @Override
                    protected void _onNext(String result) {
                         // A null result is swallowed, so SaveSuccess only ever receives a
                         // non-null string. A null reply looks the same to the view as a failed
                         // request.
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

    @Override
    public void saveScroeId(String userId, List<HistroBody> body) {
        addSubscribe(Api.createApiService()
                .saveScroeId(userId, body)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<Boolean>(mContext, false) {
                    @Override
                    protected void _onNext(Boolean result) {
                        // Only a true result reaches submitSuccess, so the view always receives
                        // true there. A false result, like an error, yields no callback.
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
