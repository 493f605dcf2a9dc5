/*
 * Loads question type lists and full question sets for homework and exam practice, saves and
 * deletes practice history, and posts scores, sending each result to a matching view callback.
 * Each method sends one request through Api.createApiService() and applies
 * RxUtil.rxSchedulerHelper and RxUtil.handleResult, so the callback receives the payload type; the
 * subscription then goes to addSubscribe. Most fetches come in pairs that differ only in taking a
 * unitId or a simulationId. The class declares no fields, so the calls are independent of one
 * another. Every _onError here drops the error text and shows one fixed message with code -1.
 */
package com.brivora.student.presenter;

import com.circle.common.base.RxPresenter;
import com.circle.common.baserx.CommonSubscriber;
import com.circle.common.baserx.RxUtil;
import com.brivora.student.api.Api;
import com.brivora.student.model.AllQuestionModel;
import com.brivora.student.model.QuestionTypeBean;
import com.brivora.student.model.body.HistroBody;
import com.brivora.student.model.body.ScoredSaveModel;
import com.brivora.student.model.body.SpeedHisBody;
import com.brivora.student.presenter.contract.MyHomeWorkExamAllQuestionContrac;

import java.util.List;

public class MyHomeWorkExamAllQuestionPresenter extends RxPresenter<MyHomeWorkExamAllQuestionContrac.View> implements MyHomeWorkExamAllQuestionContrac.Presenter {
    @Override
    public void getSingleAllQuestionType(String authorization, String examType, String unitId, String bookId) {
        addSubscribe(Api.createApiService().getSingleAllQuestionType(authorization, examType, unitId, bookId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<QuestionTypeBean>>(mContext, true) {
                    @Override
                    protected void _onNext(List<QuestionTypeBean> questionTypeBeans) {
                        // A response with zero types leaves the view uninformed. The getWrite*
                        // type variants below pass the empty list on instead.
                        if (questionTypeBeans.size() != 0) {
                            mView.typeSuccess(questionTypeBeans);
                        }
                    }

                    @Override
                    protected void _onError(String error) {
                        mView.showError(-1, "请求失败");
                    }
                }));
    }

    @Override
    public void getAllQuestionType(String authorization, String examType, String simulationId, String bookId) {
        // Same as getSingleAllQuestionType but keyed by simulationId, with the same rule that an
        // empty list is not delivered.
        addSubscribe(Api.createApiService().getAllQuestionType(authorization, examType, simulationId, bookId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<QuestionTypeBean>>(mContext, true) {
                    @Override
                    protected void _onNext(List<QuestionTypeBean> questionTypeBeans) {
                        if (questionTypeBeans.size() != 0) {
                            mView.typeSuccess(questionTypeBeans);
                        }
                    }

                    @Override
                    protected void _onError(String error) {
                        mView.showError(-1, "请求失败");
                    }
                }));
    }

    @Override
    public void getWriteSingQuestionType(String authorization, String examType, String unitId, String bookId) {
        addSubscribe(Api.createApiService().getWriteSingQuestionType(authorization, examType, unitId, bookId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<QuestionTypeBean>>(mContext, true) {
                    @Override
                    protected void _onNext(List<QuestionTypeBean> questionTypeBeans) {
                        // There is no size check here, so an empty list reaches typeSuccess,
                        // unlike getSingleAllQuestionType and getAllQuestionType.
                        mView.typeSuccess(questionTypeBeans);
                    }

                    @Override
                    protected void _onError(String error) {
                        mView.showError(-1, "请求失败");
                    }
                }));
    }

    @Override
    public void getWriteAllQuestionType(String authorization, String examType, String simulationId, String bookId) {
        addSubscribe(Api.createApiService().getWriteAllQuestionType(authorization, examType, simulationId, bookId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<QuestionTypeBean>>(mContext, true) {
                    @Override
                    protected void _onNext(List<QuestionTypeBean> questionTypeBeans) {
                        // The list is delivered unfiltered, empty lists included, as in
                        // getWriteSingQuestionType.
                        mView.typeSuccess(questionTypeBeans);
                    }

                    @Override
                    protected void _onError(String error) {
                        mView.showError(-1, "请求失败");
                    }
                }));
    }

    @Override
    public void getHisSingleAllQuestion(String authorization, String examType, String unitId, String bookId) {
        // Fetches full questions as AllQuestionModel lists for the unitId case. Results go to
        // AllSuccess only when the list is non-empty.
        addSubscribe(Api.createApiService().getHisSingleAllQuestion(authorization, examType, unitId, bookId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<AllQuestionModel>>(mContext, true) {
                    @Override
                    protected void _onNext(List<AllQuestionModel> allQuestionModels) {
                        // An empty list triggers no callback, so the view is not told that the
                        // request finished.
                        if (allQuestionModels.size() != 0) {
                            mView.AllSuccess(allQuestionModels);
                        }
                    }

                    @Override
                    protected void _onError(String error) {
                        mView.showError(-1, "请求失败");
                    }
                }));
    }

    @Override
    public void getHisAllQuestion(String authorization, String examType, String simulationId, String bookId) {
        // The simulationId counterpart of getHisSingleAllQuestion, with the same empty-list rule.
        addSubscribe(Api.createApiService().getHisAllQuestion(authorization, examType, simulationId, bookId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<AllQuestionModel>>(mContext, true) {
                    @Override
                    protected void _onNext(List<AllQuestionModel> allQuestionModels) {
                        if (allQuestionModels.size() != 0) {
                            mView.AllSuccess(allQuestionModels);
                        }
                    }

                    @Override
                    protected void _onError(String error) {
                        mView.showError(-1, "请求失败");
                    }
                }));
    }

    @Override
    public void getHisWriteSingleAllQuestion(String authorization, String examType, String unitId, String bookId) {
        // The write variant keyed by unitId. It applies the same empty-list filter before
        // AllSuccess.
        addSubscribe(Api.createApiService().getHisWriteSingleAllQuestion(authorization, examType, unitId, bookId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<AllQuestionModel>>(mContext, true) {
                    @Override
                    protected void _onNext(List<AllQuestionModel> allQuestionModels) {
                        if (allQuestionModels.size() != 0) {

                            mView.AllSuccess(allQuestionModels);
                        }
                    }

                    // Every getHis* method turns failures into showError with the same fixed
                    // message.
                    @Override
                    protected void _onError(String error) {
                        mView.showError(-1, "请求失败");

                    }
                }));
    }

    @Override
    public void getHisWriteAllQuestion(String authorization, String examType, String simulationId, String bookId) {
        // The write variant keyed by simulationId. Empty lists are again dropped before
        // AllSuccess.
        addSubscribe(Api.createApiService().getHisWriteAllQuestion(authorization, examType, simulationId, bookId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<AllQuestionModel>>(mContext, true) {
                    @Override
                    protected void _onNext(List<AllQuestionModel> allQuestionModels) {
                        if (allQuestionModels.size() != 0) {
                            mView.AllSuccess(allQuestionModels);
                        }
                    }

                    @Override
                    protected void _onError(String error) {
                        mView.showError(-1, "请求失败");
                    }
                }));
    }

    @Override
    public void saveHisPropre(String authorization, SpeedHisBody body) {
        // SpeedHisBody is sent as the request body. The Boolean payload is forwarded to
        // submitSuccess without inspection, so a false result arrives as a submitSuccess call
        // carrying false.
        addSubscribe(Api.createApiService().saveHisPropre(authorization, body)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<Boolean>(mContext, true) {
                    @Override
                    protected void _onNext(Boolean aBoolean) {
                        mView.submitSuccess(aBoolean);
                    }

                    @Override
                    protected void _onError(String error) {
                        mView.showError(-1, "请求失败");
                    }
                }));
    }

    /**
     * The result goes to the same submitSuccess callback as saveHisPropre.
     */
    @Override
    public void deleteHisSpeed(String authorization, String ids) {
        // ids is passed through as one string, unparsed.
        addSubscribe(Api.createApiService().deleteHisSpeed(authorization, ids)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<Boolean>(mContext, true) {
                    @Override
                    protected void _onNext(Boolean aBoolean) {
                        mView.submitSuccess(aBoolean);
                    }

                    @Override
                    protected void _onError(String error) {
                        mView.showError(-1, "请求失败");
                    }
                }));
    }

    /**
     * The Integer returned by the server goes to SaveSuccess unchanged.
     */
    @Override
    public void postHisSaveScore(String authorization, ScoredSaveModel scoredSaveBodies) {
        // Unlike the fetches above, this subscriber passes false as the CommonSubscriber's second
        // argument. So do saveHisScroeId and the getReadAll and getWriteAll methods.
        addSubscribe(Api.createApiService().postHisSaveScore(authorization, scoredSaveBodies)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<Integer>(mContext, false) {
                    @Override
                    protected void _onNext(Integer string) {
                        mView.SaveSuccess(string);
                    }

                    @Override
                    protected void _onError(String error) {
                        // A failed score post produces no SaveSuccess call; the view receives only
                        // the fixed message.
                        mView.showError(-1, "请求失败");
                    }
                }));
    }

    @Override
    public void saveHisScroeId(String authorization, List<HistroBody> histroBodies) {
        // Sends the whole HistroBody list in one request. The Boolean answer goes to
        // insertSuccess, a callback that no other method here uses.
        addSubscribe(Api.createApiService().saveHisScroeId(authorization, histroBodies)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<Boolean>(mContext, false) {
                    @Override
                    protected void _onNext(Boolean aBoolean) {
                        mView.insertSuccess(aBoolean);

                    }

                    @Override
                    protected void _onError(String error) {
                        mView.showError(-1, "请求失败");
                    }
                }));
    }

    @Override
    public void getReadAll1(String authorization, String examType, String unitId, String bookId) {
        // getReadAll1 requests getWriteSingleAllQuestiona with the unitId arguments. It passes the
        // list to AllSuccess with no size check, so an empty list is delivered, unlike in the
        // getHis* methods.
        addSubscribe(Api.createApiService().getWriteSingleAllQuestiona(authorization, examType, unitId, bookId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<AllQuestionModel>>(mContext, false) {
                    @Override
                    protected void _onNext(List<AllQuestionModel> allQuestionModels) {
                        mView.AllSuccess(allQuestionModels);

                    }

                    @Override
                    protected void _onError(String error) {
                        mView.showError(-1, "请求失败");
                    }
                }));
    }

    @Override
    public void getReadAll2(String authorization, String examType, String simulationId, String bookId) {
        // The simulationId counterpart of getReadAll1. It requests getWriteAllQuestiona and also
        // delivers empty lists.
        addSubscribe(Api.createApiService().getWriteAllQuestiona(authorization, examType, simulationId, bookId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<AllQuestionModel>>(mContext, false) {
                    @Override
                    protected void _onNext(List<AllQuestionModel> allQuestionModels) {
                        mView.AllSuccess(allQuestionModels);

                    }

                    @Override
                    protected void _onError(String error) {
                        mView.showError(-1, "请求失败");
                    }
                }));
    }

    @Override
    public void getWriteAll1(String authorization, String examType, String unitId, String bookId) {
        // getWriteAll1 requests getSingleAllQuestiona. Like getReadAll1, it shares AllSuccess with
        // the getHis* methods, so the view cannot tell from the callback which request produced
        // the list.
        addSubscribe(Api.createApiService().getSingleAllQuestiona(authorization, examType, unitId, bookId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<AllQuestionModel>>(mContext, false) {
                    @Override
                    protected void _onNext(List<AllQuestionModel> allQuestionModels) {
                        mView.AllSuccess(allQuestionModels);

                    }

                    @Override
                    protected void _onError(String error) {
                        mView.showError(-1, "请求失败");
                    }
                }));
    }

    @Override
    public void getWriteAll2(String authorization, String examType, String simulationId, String bookId) {
        // The simulationId counterpart of getWriteAll1. It requests getAllQuestiona and delivers
        // empty lists unfiltered.
        addSubscribe(Api.createApiService().getAllQuestiona(authorization, examType, simulationId, bookId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<AllQuestionModel>>(mContext, false) {
                    @Override
                    protected void _onNext(List<AllQuestionModel> allQuestionModels) {
                        mView.AllSuccess(allQuestionModels);

                    }

                    @Override
                    protected void _onError(String error) {
                        mView.showError(-1, "请求失败");
                    }
                }));
    }
}
