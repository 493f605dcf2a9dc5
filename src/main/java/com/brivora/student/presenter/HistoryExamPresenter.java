/*
 * Loads question-type lists and score or homework history lists for the history exam screen, and
 * hands each result to the attached view. Every method builds the same chain: the service call
 * returns a BaseResponse, rxSchedulerHelper is composed in, handleResult unwraps it to the payload
 * list, and a CommonSubscriber built with mContext calls typeSuccess or Success on mView. Each
 * subscription goes to addSubscribe, and mView and mContext are inherited from RxPresenter. Every
 * failure reaches showError with code -1 and the same fixed failure text, never the server
 * message.
 */
package com.brivora.student.presenter;

import com.circle.common.base.RxPresenter;
import com.circle.common.baserx.CommonSubscriber;
import com.circle.common.baserx.RxUtil;
import com.circle.common.response.BaseResponse;
import com.brivora.student.api.Api;
import com.brivora.student.model.HistroyBody;
import com.brivora.student.model.QuestionTypeBean;
import com.brivora.student.presenter.contract.HistoryExamContract;

import java.util.List;

/**
 * 历史成绩 P 层
 **/
public class HistoryExamPresenter extends RxPresenter<HistoryExamContract.View> implements HistoryExamContract.Presenter {
    @Override
    public void getSingleAllQuestionType(String auth, String examType, String unitId, String bookId) {
        // Fetches the question types for one unitId of a book. _onNext receives the
        // List<QuestionTypeBean> only after handleResult has unwrapped it from the BaseResponse.
        addSubscribe(Api.createApiService().getSingleAllQuestionType(auth, examType, unitId, bookId)
                .compose(RxUtil.<BaseResponse<List<QuestionTypeBean>>>rxSchedulerHelper())
                .compose(RxUtil.<List<QuestionTypeBean>>handleResult())
                .subscribeWith(new CommonSubscriber<List<QuestionTypeBean>>(mContext, true) {
                    @Override
                    protected void _onNext(List<QuestionTypeBean> rspData) {
                        // An empty list calls nothing on the view, neither typeSuccess nor
                        // showError. For example, a response with zero types leaves the screen as
                        // it was.
                        if (rspData.size() != 0) {
                            mView.typeSuccess(rspData);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // The message argument is discarded, so the view always gets code -1 and
                        // the same fixed text, whatever went wrong.
                        mView.showError(-1, "请求失败");
                    }
                }));
    }

    @Override
    public void getAllQuestionType(String auth, String examType, String simulationId, String bookId) {
        // Same flow as the per-unit loader, but keyed by simulationId instead of unitId. The other
        // three arguments go to the service in the same positions.
        addSubscribe(Api.createApiService().getAllQuestionType(auth, examType, simulationId, bookId)
                .compose(RxUtil.<BaseResponse<List<QuestionTypeBean>>>rxSchedulerHelper())
                .compose(RxUtil.<List<QuestionTypeBean>>handleResult())
                .subscribeWith(new CommonSubscriber<List<QuestionTypeBean>>(mContext, true) {
                    @Override
                    protected void _onNext(List<QuestionTypeBean> list) {
                        // Same empty-list rule: a size of 0 skips typeSuccess entirely.
                        if (list.size() != 0) {
                            mView.typeSuccess(list);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // Same fixed error text as the per-unit loader, so the view cannot tell
                        // these two failures apart.
                        mView.showError(-1, "请求失败");
                    }
                }));
    }

    /**
     * Unlike the two loaders above, the "Write" variants pass the list on even when it is empty, so
     * the view must handle a zero-size result.
     */
    @Override
    public void getWriteSingQuestionType(String auth, String examType, String unitId, String bookId) {
        // Per-unit request to the getWriteSingQuestionType endpoint. Its argument order (auth,
        // examType, unitId, bookId) matches the non-write unit loader.
        addSubscribe(Api.createApiService().getWriteSingQuestionType(auth, examType, unitId, bookId)
                .compose(RxUtil.<BaseResponse<List<QuestionTypeBean>>>rxSchedulerHelper())
                .compose(RxUtil.<List<QuestionTypeBean>>handleResult())
                .subscribeWith(new CommonSubscriber<List<QuestionTypeBean>>(mContext, true) {
                    @Override
                    protected void _onNext(List<QuestionTypeBean> questionTypeBeans) {
                        mView.typeSuccess(questionTypeBeans);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showError(-1, "请求失败");
                    }
                }));
    }

    @Override
    public void getWriteAllQuestionType(String auth, String examType, String simulationId, String bookId) {
        // simulationId form of the write loader above. It delivers through the same typeSuccess
        // callback, so the view cannot tell which of the four type loaders produced a list.
        addSubscribe(Api.createApiService().getWriteAllQuestionType(auth, examType, simulationId, bookId)
                .compose(RxUtil.<BaseResponse<List<QuestionTypeBean>>>rxSchedulerHelper())
                .compose(RxUtil.<List<QuestionTypeBean>>handleResult())
                .subscribeWith(new CommonSubscriber<List<QuestionTypeBean>>(mContext, true) {
                    @Override
                    protected void _onNext(List<QuestionTypeBean> questionTypeBeans) {
                        mView.typeSuccess(questionTypeBeans);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showError(-1, "请求失败");
                    }
                }));
    }

    @Override
    public void hisgetSingleHistroy(String auth, String unitId, String examType, String scoreId, String moduleId, String bookId) {
        // Loads score history for one unit, with scoreId and moduleId selecting the record; the
        // result goes to Success, not typeSuccess. Here unitId comes before examType, which is the
        // reverse of the type loaders' order, so callers must not swap them.
        addSubscribe(Api.createApiService().hisgetSingleHistroy(auth, unitId, examType, scoreId, moduleId, bookId)
                .compose(RxUtil.<BaseResponse<List<HistroyBody>>>rxSchedulerHelper())
                .compose(RxUtil.<List<HistroyBody>>handleResult())
                .subscribeWith(new CommonSubscriber<List<HistroyBody>>(mContext, true) {
                    @Override
                    protected void _onNext(List<HistroyBody> histroyBodies) {
                        // There is no size check, so an empty history list is passed to Success as
                        // it is.
                        mView.Success(histroyBodies);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showError(-1, "请求失败");
                    }
                }));
    }

    @Override
    public void hisgetAllQusHistroy(String auth, String simulationId, String examType, String scoreId, String moduleId, String bookId) {
        // simulationId form of the score-history request, with the same argument order and the
        // same Success callback as the unit version.
        addSubscribe(Api.createApiService().hisgetAllQusHistroy(auth, simulationId, examType, scoreId, moduleId, bookId)
                .compose(RxUtil.<BaseResponse<List<HistroyBody>>>rxSchedulerHelper())
                .compose(RxUtil.<List<HistroyBody>>handleResult())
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

    @Override
    public void hisgetReadSingleHistroy(String auth, String unitId, String examType, String scoreId, String moduleId, String bookId) {
        // Read-specific score history for one unit; only the endpoint differs from
        // hisgetSingleHistroy.
        addSubscribe(Api.createApiService().hisgetReadSingleHistroy(auth, unitId, examType, scoreId, moduleId, bookId)
                .compose(RxUtil.<BaseResponse<List<HistroyBody>>>rxSchedulerHelper())
                .compose(RxUtil.<List<HistroyBody>>handleResult())
                .subscribeWith(new CommonSubscriber<List<HistroyBody>>(mContext,true) {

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

    @Override
    public void hisgetReadAllQusHistroy(String auth, String simulationId, String examType, String scoreId, String moduleId, String bookId) {
        // Read-specific score history keyed by simulationId and scoreId.
        addSubscribe(Api.createApiService().hisgetReadAllQusHistroy(auth, simulationId, examType, scoreId, moduleId, bookId).
                compose(RxUtil.<BaseResponse<List<HistroyBody>>>rxSchedulerHelper())
                .compose(RxUtil.<List<HistroyBody>>handleResult())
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

    @Override
    public void hisWorkSingleHistroy(String auth, String unitId, String examType, String homeworkId, String moduleId, String bookId) {
        // Homework history, which takes homeworkId where the score methods take scoreId. All eight
        // history requests share the Success callback, so their results arrive with no marker of
        // which request produced them.
        addSubscribe(Api.createApiService().hisWorkSingleHistroy(auth, unitId, examType, homeworkId, moduleId, bookId).
                compose(RxUtil.<BaseResponse<List<HistroyBody>>>rxSchedulerHelper())
                .compose(RxUtil.<List<HistroyBody>>handleResult())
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

    @Override
    public void hisWorkAllQusHistroy(String auth, String simulationId, String examType, String homeworkId, String moduleId, String bookId) {
        // Homework history keyed by simulationId instead of unitId.
        addSubscribe(Api.createApiService().hisWorkAllQusHistroy(auth, simulationId, examType, homeworkId, moduleId, bookId).
                compose(RxUtil.<BaseResponse<List<HistroyBody>>>rxSchedulerHelper())
                .compose(RxUtil.<List<HistroyBody>>handleResult())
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

    @Override
    public void hisWorkReadSingleHistroy(String auth, String unitId, String examType, String homeworkId, String moduleId, String bookId) {
        // Read-specific homework history for one unit.
        addSubscribe(Api.createApiService().hisWorkReadSingleHistroy(auth, unitId, examType, homeworkId, moduleId, bookId).
                compose(RxUtil.<BaseResponse<List<HistroyBody>>>rxSchedulerHelper())
                .compose(RxUtil.<List<HistroyBody>>handleResult())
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

    @Override
    public void hisWorkReadAllQusHistroy(String auth, String simulationId, String examType, String homeworkId, String moduleId, String bookId) {
        // Read-specific homework history keyed by simulationId. As with every method here, two
        // overlapping calls each add their own subscription, and nothing cancels the earlier one,
        // so both can reach Success.
        addSubscribe(Api.createApiService().hisWorkReadAllQusHistroy(auth, simulationId, examType, homeworkId, moduleId, bookId)
                .compose(RxUtil.<BaseResponse<List<HistroyBody>>>rxSchedulerHelper())
                .compose(RxUtil.<List<HistroyBody>>handleResult())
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
}
