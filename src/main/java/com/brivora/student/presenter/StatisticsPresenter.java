/*
 * Wraps twelve authorized statistics requests that all have the same shape: create the API
 * service, compose the two RxUtil transformers, and subscribe a CommonSubscriber whose result goes
 * to the view. Eight of them return lists of history bodies and report through Success. The other
 * four return question-type lists and report through typeSuccess. Every failure handler calls
 * showError with code -1 and one fixed message, so the server's message is not shown. The methods
 * share only the inherited view and context, and nothing here orders their callbacks when several
 * requests run at once.
 */
package com.brivora.student.presenter;

import com.circle.common.base.RxPresenter;
import com.circle.common.baserx.CommonSubscriber;
import com.circle.common.baserx.RxUtil;
import com.brivora.student.api.Api;
import com.brivora.student.model.HistroyBody;
import com.brivora.student.model.QuestionTypeBean;
import com.brivora.student.presenter.contract.StatisticsContract;

import java.util.List;

public class StatisticsPresenter extends RxPresenter<StatisticsContract.View> implements StatisticsContract.Presenter {
    /**
     * Forwards whatever list arrives, even an empty one, so the view must handle zero rows itself.
     * The ids, examType and bookId go to the endpoint exactly as passed; nothing here parses or
     * checks them.
     */
    @Override
    public void getSingleHistroy(String authorization, String unitId, String examType, String scoreId, String bookId) {
        addSubscribe(Api.createApiService()
                .getSingleHistroy(authorization, unitId, examType, scoreId, bookId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<HistroyBody>>(mContext, true) {
                    @Override
                    protected void _onNext(List<HistroyBody> histroyBodies) {
                        mView.Success(histroyBodies);
                    }

                    @Override
                    protected void _onError(String message) {
                        // The message argument is unused, so the view cannot tell from this
                        // callback which request failed.
                        mView.showError(-1, "请求失败");
                    }
                }));
    }

    /**
     * Same shape as getSingleHistroy but keyed by a simulation id where that method takes a unit
     * id; the five strings go to the API method in declared order.
     */
    @Override
    public void getAllQusHistroy(String authorization, String simulationId, String examType, String scoreId, String bookId) {
        addSubscribe(Api.createApiService()
                .getAllQusHistroy(authorization, simulationId, examType, scoreId, bookId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<HistroyBody>>(mContext, true) {
                    @Override
                    protected void _onNext(List<HistroyBody> histroyBodies) {
                        // An empty list is dropped here. For a response of zero rows the view gets
                        // neither Success nor showError.
                        if (histroyBodies.size() > 0) {
                            mView.Success(histroyBodies);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showError(-1, "请求失败");
                    }
                }));
    }

    /**
     * Read counterpart of getSingleHistroy, with the same parameters; it also forwards an empty
     * list.
     */
    @Override
    public void getReadSingleHistroy(String authorization, String unitId, String examType, String scoreId, String bookId) {
        addSubscribe(Api.createApiService()
                .getReadSingleHistroy(authorization, unitId, examType, scoreId, bookId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<HistroyBody>>(mContext, true) {
                    @Override
                    protected void _onNext(List<HistroyBody> histroyBodies) {
                        mView.Success(histroyBodies);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showError(-1, "请求失败");
                    }
                }));
    }

    /**
     * Read counterpart of getAllQusHistroy, keyed by simulation id.
     */
    @Override
    public void getReadAllQusHistroy(String authorization, String simulationId, String examType, String scoreId, String bookId) {
        addSubscribe(Api.createApiService()
                .getReadAllQusHistroy(authorization, simulationId, examType, scoreId, bookId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<HistroyBody>>(mContext, true) {
                    @Override
                    protected void _onNext(List<HistroyBody> histroyBodies) {
                        // As in getAllQusHistroy, only a non-empty list reaches Success.
                        if (histroyBodies.size() > 0) {
                            mView.Success(histroyBodies);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showError(-1, "请求失败");
                    }
                }));
    }

    /**
     * The homework variants take a homeworkId in the slot where the score variants take scoreId.
     * This unit-keyed one forwards even an empty list.
     */
    @Override
    public void getWorkSingleHistroy(String authorization, String unitId, String examType, String homeworkId, String bookId) {
        addSubscribe(Api.createApiService()
                .getWorkSingleHistroy(authorization, unitId, examType, homeworkId, bookId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<HistroyBody>>(mContext, true) {
                    @Override
                    protected void _onNext(List<HistroyBody> histroyBodies) {
                        mView.Success(histroyBodies);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showError(-1, "请求失败");
                    }
                }));
    }

    /**
     * Homework counterpart of getAllQusHistroy, keyed by simulation id.
     */
    @Override
    public void getWorkAllQusHistroy(String authorization, String simulationId, String examType, String homeworkId, String bookId) {
        addSubscribe(Api.createApiService()
                .getWorkAllQusHistroy(authorization, simulationId, examType, homeworkId, bookId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<HistroyBody>>(mContext, true) {
                    @Override
                    protected void _onNext(List<HistroyBody> histroyBodies) {
                        // Zero rows produce no callback at all.
                        if (histroyBodies.size() > 0) {
                            mView.Success(histroyBodies);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showError(-1, "请求失败");
                    }
                }));
    }

    /**
     * Homework read variant keyed by unit id; like the other unit-keyed history calls, it passes
     * an empty list through to Success.
     */
    @Override
    public void getWorkReadSingleHistroy(String authorization, String unitId, String examType, String homeworkId, String bookId) {
        addSubscribe(Api.createApiService()
                .getWorkReadSingleHistroy(authorization, unitId, examType, homeworkId, bookId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<HistroyBody>>(mContext, true) {
                    @Override
                    protected void _onNext(List<HistroyBody> histroyBodies) {
                        mView.Success(histroyBodies);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showError(-1, "请求失败");
                    }
                }));
    }

    /**
     * Homework read variant keyed by simulation id.
     */
    @Override
    public void getWorkReadAllQusHistroy(String authorization, String simulationId, String examType, String homeworkId, String bookId) {
        addSubscribe(Api.createApiService()
                .getWorkReadAllQusHistroy(authorization, simulationId, examType, homeworkId, bookId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<HistroyBody>>(mContext, true) {
                    @Override
                    protected void _onNext(List<HistroyBody> histroyBodies) {
                        // An empty list is dropped, matching the other simulation-keyed history
                        // calls.
                        if (histroyBodies.size() > 0) {
                            mView.Success(histroyBodies);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showError(-1, "请求失败");
                    }
                }));
    }

    /**
     * Takes no scoreId, unlike the history calls; only examType, the unit id and bookId narrow the
     * result.
     */
    @Override
    public void getSingleAllQuestionType(String authorization, String examType, String unitId, String bookId) {
        // The argument order differs from the history calls: examType comes before the unit id
        // here.
        addSubscribe(Api.createApiService()
                .getSingleAllQuestionType(authorization, examType, unitId, bookId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<QuestionTypeBean>>(mContext, true) {
                    @Override
                    protected void _onNext(List<QuestionTypeBean> questionTypeBeans) {
                        // size() != 0 is the same test as size() > 0 above, so an empty type list
                        // produces no typeSuccess.
                        if (questionTypeBeans.size() != 0) {
                            mView.typeSuccess(questionTypeBeans);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showError(-1, "请求失败");
                    }
                }));
    }

    /**
     * Simulation-keyed counterpart of getSingleAllQuestionType, with the same order of examType
     * first and then the id.
     */
    @Override
    public void getAllQuestionType(String authorization, String examType, String simulationId, String bookId) {
        addSubscribe(Api.createApiService()
                .getAllQuestionType(authorization, examType, simulationId, bookId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<QuestionTypeBean>>(mContext, true) {
                    @Override
                    protected void _onNext(List<QuestionTypeBean> questionTypeBeans) {
                        // Zero question types produce no callback.
                        if (questionTypeBeans.size() != 0) {
                            mView.typeSuccess(questionTypeBeans);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showError(-1, "请求失败");
                    }
                }));
    }

    /**
     * Write variant keyed by unit id.
     */
    @Override
    public void getWriteSingQuestionType(String authorization, String examType, String unitId, String bookId) {
        addSubscribe(Api.createApiService()
                .getWriteSingQuestionType(authorization, examType, unitId, bookId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<QuestionTypeBean>>(mContext, true) {
                    @Override
                    protected void _onNext(List<QuestionTypeBean> questionTypeBeans) {
                        // This call forwards the list without a size check, so unlike the two
                        // calls above, typeSuccess also fires with zero types.
                        mView.typeSuccess(questionTypeBeans);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showError(-1, "请求失败");
                    }
                }));
    }

    /**
     * Simulation-keyed write variant.
     */
    @Override
    public void getWriteAllQuestionType(String authorization, String examType, String simulationId, String bookId) {
        addSubscribe(Api.createApiService()
                .getWriteAllQuestionType(authorization, examType, simulationId, bookId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<QuestionTypeBean>>(mContext, true) {
                    @Override
                    protected void _onNext(List<QuestionTypeBean> questionTypeBeans) {
                        // Like getWriteSingQuestionType, this call passes an empty list through to
                        // typeSuccess.
                        mView.typeSuccess(questionTypeBeans);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showError(-1, "请求失败");
                    }
                }));
    }
}
