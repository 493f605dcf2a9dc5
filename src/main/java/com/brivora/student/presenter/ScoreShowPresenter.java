/*
 * Loads question types and question lists for score display, and deletes progress entries. Every
 * request follows the Api, rxSchedulerHelper, handleResult, CommonSubscriber chain and is
 * registered through addSubscribe. Every subscriber here is built with true. Every failure goes to
 * showError with code -1 and one fixed text, dropping the incoming message. Type fetches feed
 * typeSuccess and question fetches feed allQuestion, so a view that starts several fetches at once
 * cannot tell from the callback which endpoint answered. The two listen methods choose one of two
 * endpoints on each call from examType.
 */
package com.brivora.student.presenter;

import com.circle.common.base.RxPresenter;
import com.circle.common.baserx.CommonSubscriber;
import com.circle.common.baserx.RxUtil;
import com.brivora.student.api.Api;
import com.brivora.student.model.AllQuestionModel;
import com.brivora.student.model.QuestionTypeBean;
import com.brivora.student.presenter.contract.ScoreShowCantract;

import java.util.List;

/**
 * Calls the same service methods as NewExamPresenter for types, lists and deletion. Here failures
 * are reported, and question lists go to allQuestion instead of Success.
 */
public class ScoreShowPresenter extends RxPresenter<ScoreShowCantract.View> implements ScoreShowCantract.Presenter {
    /**
     * Unlike the write variants below, an empty list here is dropped without any callback, so the
     * view sees neither typeSuccess nor showError.
     */
    @Override
    public void getSingleAllQuestionType(String authorization, String examType, String unitId, String bookId) {
        addSubscribe(Api.createApiService()
                .getSingleAllQuestionType(authorization, examType, unitId, bookId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<QuestionTypeBean>>(mContext, true) {
                    @Override
                    protected void _onNext(List<QuestionTypeBean> QuestionTypeBean) {
                        // Example: a response with zero types skips typeSuccess, while a response
                        // with one or more types is passed on in full.
                        if (QuestionTypeBean.size() != 0) {
                            mView.typeSuccess(QuestionTypeBean);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showError(-1, "请求失败");
                    }
                })
        );
    }

    /**
     * Applies the same empty-list filter as getSingleAllQuestionType, keyed by simulation id.
     */
    @Override
    public void getAllQuestionType(String authorization, String examType, String simulationId, String bookId) {
        addSubscribe(Api.createApiService()
                .getAllQuestionType(authorization, examType, simulationId, bookId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<QuestionTypeBean>>(mContext, true) {
                    @Override
                    protected void _onNext(List<QuestionTypeBean> QuestionTypeBean) {
                        if (QuestionTypeBean.size() != 0) {
                            mView.typeSuccess(QuestionTypeBean);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showError(-1, "请求失败");
                    }
                })
        );
    }

    /**
     * There is no size check here, so an empty list still reaches typeSuccess and callers of the
     * write variants must handle zero types themselves.
     */
    @Override
    public void getWriteSingQuestionType(String authorization, String examType, String unitId, String bookId) {
        addSubscribe(Api.createApiService()
                .getWriteSingQuestionType(authorization, examType, unitId, bookId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<QuestionTypeBean>>(mContext, true) {
                    @Override
                    protected void _onNext(List<QuestionTypeBean> QuestionTypeBean) {
                        mView.typeSuccess(QuestionTypeBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showError(-1, "请求失败");
                    }
                })
        );
    }

    /**
     * Write variant by simulation id, which also forwards empty lists to typeSuccess.
     */
    @Override
    public void getWriteAllQuestionType(String authorization, String examType, String simulationId, String bookId) {
        addSubscribe(Api.createApiService()
                .getWriteAllQuestionType(authorization, examType, simulationId, bookId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<QuestionTypeBean>>(mContext, true) {
                    @Override
                    protected void _onNext(List<QuestionTypeBean> QuestionTypeBean) {
                        mView.typeSuccess(QuestionTypeBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showError(-1, "请求失败");
                    }
                })
        );
    }

    /**
     * The endpoint is chosen by examType. Only the exact string "1" sends unitId, and any other
     * value sends simulationId instead. Whichever of the two the chosen branch does not use is
     * ignored.
     */
    @Override
    public void getListenAllQuestionType(String authorization, String examType, String simulationId, String unitId,String bookId) {
        // Calling equals on the literal cannot throw for a null examType, so a null examType falls
        // into the else branch.
        if ("1".equals(examType)) {
            // In the unit-id branch simulationId is not sent. Example: examType "1" with unitId
            // "u7" calls getPracticeSingleAllQuestionaType with "u7".
            addSubscribe(Api.createApiService()
                    .getPracticeSingleAllQuestionaType(authorization, examType, unitId, bookId)
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.handleResult())
                    .subscribeWith(new CommonSubscriber<List<QuestionTypeBean>>(mContext, true) {
                        @Override
                        protected void _onNext(List<QuestionTypeBean> QuestionTypeBean) {
                            mView.typeSuccess(QuestionTypeBean);
                        }

                        @Override
                        protected void _onError(String message) {
                            mView.showError(-1, "请求失败");
                        }
                    })
            );
        } else {
            // examType is still forwarded here, so the server receives whatever value failed the "1"
            // test, null included.
            addSubscribe(Api.createApiService()
                    .getTwoPracticeSingleAllQuestionaType(authorization, examType, simulationId, bookId)
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.handleResult())
                    .subscribeWith(new CommonSubscriber<List<QuestionTypeBean>>(mContext, true) {
                        @Override
                        protected void _onNext(List<QuestionTypeBean> QuestionTypeBean) {
                            mView.typeSuccess(QuestionTypeBean);
                        }

                        @Override
                        protected void _onError(String message) {
                            mView.showError(-1, "请求失败");
                        }
                    })
            );
        }
    }

    /**
     * Same branching on examType as getListenAllQuestionType, but the questions themselves go to
     * allQuestion. Both branches report failures with the same fixed text.
     */
    @Override
    public void getListenAllQuestion(String authorization, String examType, String simulationId, String unitId,String bookId) {
        // Example: examType "01" or " 1" fails the exact comparison, so the simulation-id endpoint
        // runs and carries simulationId even when unitId was set.
        if ("1".equals(examType)) {
            addSubscribe(Api.createApiService()
                    .getPracticeSingleAllQuestiona(authorization, examType, unitId, bookId)
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.handleResult())
                    .subscribeWith(new CommonSubscriber<List<AllQuestionModel>>(mContext, true) {
                        @Override
                        protected void _onNext(List<AllQuestionModel> QuestionTypeBean) {
                            // Both branches end in allQuestion, so the callback does not reveal
                            // which endpoint answered.
                            mView.allQuestion(QuestionTypeBean);
                        }

                        @Override
                        protected void _onError(String message) {
                            mView.showError(-1, "请求失败");
                        }
                    })
            );
        } else {
            // Here simulationId is sent and unitId is dropped; a null simulationId is forwarded as
            // given.
            addSubscribe(Api.createApiService()
                    .getTwoPracticeSingleAllQuestiona(authorization, examType, simulationId, bookId)
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.handleResult())
                    .subscribeWith(new CommonSubscriber<List<AllQuestionModel>>(mContext, true) {
                        @Override
                        protected void _onNext(List<AllQuestionModel> QuestionTypeBean) {
                            mView.allQuestion(QuestionTypeBean);
                        }

                        @Override
                        protected void _onError(String message) {
                            mView.showError(-1, "请求失败");
                        }
                    })
            );
        }
    }

    /**
     * From here on the question-list fetchers report a failed request to showError in place of
     * allQuestion.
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
                        // The list goes through without a size check, so an empty result still
                        // calls allQuestion.
                        mView.allQuestion(QuestionTypeBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showError(-1, "请求失败");
                    }
                })
        );
    }

    /**
     * Simulation-id counterpart of getSingleAllQuestiona, with the same allQuestion callback and
     * fixed error text.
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
                        mView.allQuestion(QuestionTypeBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showError(-1, "请求失败");
                    }
                })
        );
    }

    /**
     * Write variant by unit id. Its result reaches allQuestion unchanged.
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
                        mView.allQuestion(QuestionTypeBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showError(-1, "请求失败");
                    }
                })
        );
    }

    /**
     * Write variant by simulation id, forwarding the list, empty or not, to allQuestion.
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
                        mView.allQuestion(QuestionTypeBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showError(-1, "请求失败");
                    }
                })
        );
    }

    /**
     * Same endpoint as NewExamPresenter.deleteSpeed but with a subscriber built with true. Errors
     * are reported to showError.
     */
    @Override
    public void deleteSpeed(String authorization, String ids) {
        addSubscribe(Api.createApiService()
                .deleteSpeed(authorization, ids)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<Boolean>(mContext, true) {
                    @Override
                    protected void _onNext(Boolean bean) {
                        // The Boolean is forwarded as it is, so false answers also arrive through
                        // deletSuccess.
                        mView.deletSuccess(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showError(-1, "请求失败");
                    }
                })
        );
    }
}
