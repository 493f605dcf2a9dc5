/*
 * Issues the exam screen's network requests and routes each result to one callback on the view.
 * Question lists go to Success or AllSuccess, question types go to typeSuccess, and save, insert
 * and delete results go to insertSuccess, deletSuccess, SaveSuccess or submitSuccess. Every method
 * builds a call from Api.createApiService(), applies RxUtil's rxSchedulerHelper and handleResult
 * transformers, subscribes with a CommonSubscriber built on mContext, and hands the subscription
 * to addSubscribe. Methods differ in the endpoint they call, in whether an empty or false result
 * is dropped before it reaches the view, and in the boolean passed to CommonSubscriber. Every
 * error ends in showError with code -1 and the same fixed text.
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
import com.brivora.student.presenter.contract.ExamAllQuestionContrac;

import java.util.List;

/**
 * Declares no fields of its own; mView and mContext are inherited from RxPresenter, and each
 * callback below reads mView directly when a response or error arrives.
 */
public class ExamAllQuestionPresenter extends RxPresenter<ExamAllQuestionContrac.View>
        implements ExamAllQuestionContrac.Presenter {
    /**
     * Loads the question list for one unit, selected by unitId together with moduleId and bookId
     * under the given examType; the simulationId-keyed counterpart is getAllQuestion.
     */
    @Override
    public void getSingleAllQuestion(String authorization, String examType, String unitId, String moduleId, String bookId) {
        addSubscribe(Api.createApiService().getSingleAllQuestion(authorization, examType,unitId,moduleId,bookId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<AllQuestionModel>>(mContext,true) {
                    @Override
                    protected void _onNext(List<AllQuestionModel> allQuestionModels) {
                        // An empty list produces no callback at all, neither Success nor
                        // showError, so the view keeps whatever state it had before the request.
                        if (allQuestionModels.size()!= 0){
                            mView.Success(allQuestionModels);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // The subscriber's message is discarded here and in every other error
                        // handler in this class, so the view always receives -1 and one fixed
                        // string whatever went wrong.
                        mView.showError(-1,"请求失败");
                    }
                }));

    }

    /**
     * Same flow as getSingleAllQuestion, but the list is selected by simulationId instead of
     * unitId; empty results are likewise dropped.
     */
    @Override
    public void getAllQuestion(String authorization, String examType, String simulationId, String moduleId, String bookId) {
        addSubscribe(Api.createApiService().getAllQuestion(authorization, examType,simulationId,moduleId,bookId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<AllQuestionModel>>(mContext,true) {
                    @Override
                    protected void _onNext(List<AllQuestionModel> allQuestionModels) {
                        if (allQuestionModels.size()!= 0){
                            mView.Success(allQuestionModels);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showError(-1,"请求失败");
                    }
                }));
    }

    /**
     * Fetches the question types for a unit; unlike the list methods it takes no moduleId, and
     * results go to typeSuccess instead of Success.
     */
    @Override
    public void getSingleAllQuestionType(String authorization, String examType, String unitId, String bookId) {
        addSubscribe(Api.createApiService().getSingleAllQuestionType(authorization, examType,unitId,bookId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<QuestionTypeBean>>(mContext,true) {
                    @Override
                    protected void _onNext(List<QuestionTypeBean> questionTypeBeans) {
                        // As with the question lists, a zero-size type list is swallowed without
                        // any view callback.
                        if (questionTypeBeans.size() != 0){
                            mView.typeSuccess(questionTypeBeans);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showError(-1,"请求失败");
                    }
                }));
    }

    /**
     * simulationId counterpart of getSingleAllQuestionType, with the same empty-list rule.
     */
    @Override
    public void getAllQuestionType(String authorization, String examType, String simulationId, String bookId) {
        addSubscribe(Api.createApiService().getAllQuestionType(authorization, examType,simulationId,bookId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<QuestionTypeBean>>(mContext,true) {
                    @Override
                    protected void _onNext(List<QuestionTypeBean> questionTypeBeans) {
                        if (questionTypeBeans.size() != 0){
                            mView.typeSuccess(questionTypeBeans);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showError(-1,"请求失败");
                    }
                }));
    }

    /**
     * Write-type lookup of question types per unit. Unlike getSingleAllQuestionType, the list goes
     * to typeSuccess even when it is empty, so the view's typeSuccess must cope with a zero-size
     * list coming from this path.
     */
    @Override
    public void getWriteSingQuestionType(String authorization, String examType, String unitId, String bookId) {
        addSubscribe(Api.createApiService().getWriteSingQuestionType(authorization, examType,unitId,bookId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<QuestionTypeBean>>(mContext,true) {
                    @Override
                    protected void _onNext(List<QuestionTypeBean> questionTypeBeans) {
                        mView.typeSuccess(questionTypeBeans);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showError(-1,"请求失败");
                    }
                }));
    }

    /**
     * simulationId counterpart of getWriteSingQuestionType; an empty list is also forwarded to
     * typeSuccess unchanged.
     */
    @Override
    public void getWriteAllQuestionType(String authorization, String examType, String simulationId, String bookId) {
        addSubscribe(Api.createApiService().getWriteAllQuestionType(authorization, examType,simulationId,bookId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<QuestionTypeBean>>(mContext,true) {
                    @Override
                    protected void _onNext(List<QuestionTypeBean> questionTypeBeans) {
                        mView.typeSuccess(questionTypeBeans);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showError(-1,"请求失败");
                    }
                }));
    }

    /**
     * Write-type question list per unit and module. It drops empty results like
     * getSingleAllQuestion, which differs from the write-type type lookups above that forward
     * them.
     */
    @Override
    public void getWriteSingleAllQuestion(String authorization, String examType, String unitId, String moduleId, String bookId) {
        addSubscribe(Api.createApiService().getWriteSingleAllQuestion(authorization, examType,unitId,moduleId,bookId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<AllQuestionModel>>(mContext,true) {
                    @Override
                    protected void _onNext(List<AllQuestionModel> allQuestionModels) {
                        if (allQuestionModels.size() != 0){
                            mView.Success(allQuestionModels);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showError(-1,"请求失败");
                    }
                }));
    }

    /**
     * simulationId counterpart of getWriteSingleAllQuestion, again calling Success only for a
     * non-empty list.
     */
    @Override
    public void getWriteAllQuestion(String authorization, String examType, String simulationId, String moduleId, String bookId) {
        addSubscribe(Api.createApiService().getWriteAllQuestion(authorization, examType,simulationId,moduleId,bookId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<AllQuestionModel>>(mContext,true) {
                    @Override
                    protected void _onNext(List<AllQuestionModel> allQuestionModels) {
                        if (allQuestionModels.size() != 0){
                            mView.Success(allQuestionModels);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showError(-1,"请求失败");
                    }
                }));
    }

    /**
     * Posts a ResultModel and passes the Boolean reply to insertSuccess whether it is true or
     * false, so the view itself decides what a false result means.
     */
    @Override
    public void wrongBookInsert(String authorization, ResultModel datas) {
        addSubscribe(Api.createApiService().wrongBookInsert(authorization,datas)
        .compose(RxUtil.rxSchedulerHelper())
        .compose(RxUtil.handleResult())
        .subscribeWith(new CommonSubscriber<Boolean>(mContext,true) {
            @Override
            protected void _onNext(Boolean aBoolean) {
                mView.insertSuccess(aBoolean);
            }

            @Override
            protected void _onError(String message) {
                mView.showError(-1,"请求失败");
            }
        }));
    }

    /**
     * savePropre, CommitSpeedProgress and wrongBookInsert all report through insertSuccess. A view
     * that starts more than one of them at once cannot tell from the callback which request
     * finished.
     */
    @Override
    public void savePropre(String authorization, SpeedOfProgressModel model) {
        addSubscribe(Api.createApiService().savePropre(authorization,model)
        .compose(RxUtil.rxSchedulerHelper())
        .compose(RxUtil.handleResult())
        .subscribeWith(new CommonSubscriber<Boolean>(mContext,true) {
            @Override
            protected void _onNext(Boolean aBoolean) {
                mView.insertSuccess(aBoolean);
            }

            @Override
            protected void _onError(String message) {
                mView.showError(-1,"请求失败");
            }
        }));
    }

    /**
     * Posts the same SpeedOfProgressModel type as savePropre, but to the CommitSpeedProgress
     * endpoint; the result handling is identical.
     */
    @Override
    public void CommitSpeedProgress(String authorization, SpeedOfProgressModel model) {
        addSubscribe(Api.createApiService().CommitSpeedProgress(authorization,model)
        .compose(RxUtil.rxSchedulerHelper())
        .compose(RxUtil.handleResult())
        .subscribeWith(new CommonSubscriber<Boolean>(mContext,true) {
            @Override
            protected void _onNext(Boolean aBoolean) {
                mView.insertSuccess(aBoolean);
            }

            @Override
            protected void _onError(String message) {
                mView.showError(-1,"请求失败");
            }
        }));
    }

    /**
     * ids is sent to the endpoint as a single string, so several ids must already be joined by the
     * caller; the Boolean reply goes to deletSuccess unfiltered.
     */
    @Override
    public void deleteSpeed(String authorization, String ids) {
        addSubscribe(Api.createApiService().deleteSpeed(authorization,ids)
        .compose(RxUtil.rxSchedulerHelper())
        .compose(RxUtil.handleResult())
        .subscribeWith(new CommonSubscriber<Boolean>(mContext,true) {
            @Override
            protected void _onNext(Boolean aBoolean) {
                mView.deletSuccess(aBoolean);
            }

            @Override
            protected void _onError(String message) {
                mView.showError(-1,"请求失败");
            }
        }));
    }

    /**
     * Posts a ScoredSaveModel and expects a String reply for SaveSuccess; from here on every
     * subscriber passes false rather than true to CommonSubscriber.
     */
    @Override
    public void postSaveScore(String authorization, ScoredSaveModel model) {
        addSubscribe(Api.createApiService().postSaveScore(authorization,model)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<String>(mContext,false) {
                    @Override
                    protected void _onNext(String o) {
                        if (o != null){
                            mView.SaveSuccess(o);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showError(-1,"请求失败");
                    }
                }));
    }

    /**
     * Sends a list of HistroBody entries. Only a true reply reaches submitSuccess; a false reply
     * is dropped with no callback and no error, so the view gets no signal in that case.
     */
    @Override
    public void saveScroeId(String authorization, List<HistroBody> body) {
        addSubscribe(Api.createApiService().saveScroeId(authorization,body)
        .compose(RxUtil.rxSchedulerHelper())
        .compose(RxUtil.handleResult())
        .subscribeWith(new CommonSubscriber<Boolean>(mContext,false) {
            @Override
            protected void _onNext(Boolean aBoolean) {
                if (aBoolean){
                    mView.submitSuccess(aBoolean);
                }
            }

            @Override
            protected void _onError(String message) {
                mView.showError(-1,"请求失败");
            }
        }));
    }

    /**
     * getReadAll1, getReadAll2, getWriteAll1 and getWriteAll2 fetch full question lists without a
     * moduleId and pass them to AllSuccess even when empty. This one goes through
     * getWriteSingleAllQuestiona, keyed by unitId.
     */
    @Override
    public void getReadAll1(String authorization, String examType, String unitId, String bookId) {
        addSubscribe(Api.createApiService().getWriteSingleAllQuestiona(authorization, examType,unitId,bookId)
        .compose(RxUtil.rxSchedulerHelper())
        .compose(RxUtil.handleResult())
        .subscribeWith(new CommonSubscriber<List<AllQuestionModel>>(mContext,false) {
            @Override
            protected void _onNext(List<AllQuestionModel> allQuestionModels) {
                mView.AllSuccess(allQuestionModels);
            }

            @Override
            protected void _onError(String message) {
                mView.showError(-1,"请求失败");
            }
        }));
    }

    /**
     * Same handling as getReadAll1, but it goes through getWriteAllQuestiona and is keyed by
     * simulationId.
     */
    @Override
    public void getReadAll2(String authorization, String examType, String simulationId, String bookId) {
        addSubscribe(Api.createApiService().getWriteAllQuestiona(authorization, examType,simulationId,bookId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<AllQuestionModel>>(mContext,false) {
                    @Override
                    protected void _onNext(List<AllQuestionModel> allQuestionModels) {
                        mView.AllSuccess(allQuestionModels);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showError(-1,"请求失败");
                    }
                }));
    }

    /**
     * Goes through getSingleAllQuestiona, keyed by unitId; the result goes unfiltered to
     * AllSuccess.
     */
    @Override
    public void getWriteAll1(String authorization, String examType, String unitId, String bookId) {
        addSubscribe(Api.createApiService().getSingleAllQuestiona(authorization, examType,unitId,bookId)
        .compose(RxUtil.rxSchedulerHelper())
        .compose(RxUtil.handleResult())
        .subscribeWith(new CommonSubscriber<List<AllQuestionModel>>(mContext,false) {
            @Override
            protected void _onNext(List<AllQuestionModel> allQuestionModels) {
                mView.AllSuccess(allQuestionModels);
            }

            @Override
            protected void _onError(String message) {
                mView.showError(-1,"请求失败");
            }
        }));
    }

    /**
     * Goes through getAllQuestiona, keyed by simulationId; the result goes unfiltered to
     * AllSuccess like its three siblings above.
     */
    @Override
    public void getWriteAll2(String authorization, String examType, String simulationId, String bookId) {
        addSubscribe(Api.createApiService().getAllQuestiona(authorization, examType,simulationId,bookId)
        .compose(RxUtil.rxSchedulerHelper())
        .compose(RxUtil.handleResult())
        .subscribeWith(new CommonSubscriber<List<AllQuestionModel>>(mContext,false) {
            @Override
            protected void _onNext(List<AllQuestionModel> allQuestionModels) {
                mView.AllSuccess(allQuestionModels);
            }

            @Override
            protected void _onError(String message) {
                mView.showError(-1,"请求失败");
            }
        }));
    }
}
