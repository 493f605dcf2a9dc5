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
 * Presenter for the exam question pages. Each method starts one request, registers it with
 * addSubscribe and answers through the contract callbacks. Every request runs through
 * rxSchedulerHelper and then handleResult, so the view only sees the unwrapped result. Every
 * failure reaches the view as code -1 with the same fixed text, and the server message is dropped.
 */
public class ExamAllQuestionPresenter extends RxPresenter<ExamAllQuestionContrac.View>
        implements ExamAllQuestionContrac.Presenter {
    @Override
    public void getSingleAllQuestion(String user_id, String unit_id, String examId, String types, String page_index) {
        addSubscribe(Api.createApiService().getSingleAllQuestion(user_id, unit_id,examId,types,page_index)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<AllQuestionModel>>(mContext,true) {
                    @Override
                    protected void _onNext(List<AllQuestionModel> allQuestionModels) {
                        // Empty lists stop here; only non-empty ones reach Success.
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

    @Override
    public void getAllQuestion(String user_id, String unit_id, String examId, String types, String page_index) {
        addSubscribe(Api.createApiService().getAllQuestion(user_id, unit_id,examId,types,page_index)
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

    @Override
    public void getSingleAllQuestionType(String user_id, String unit_id, String examId, String types) {
        addSubscribe(Api.createApiService().getSingleAllQuestionType(user_id, unit_id,examId,types)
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

    @Override
    public void getAllQuestionType(String user_id, String unit_id, String examId, String types) {
        addSubscribe(Api.createApiService().getAllQuestionType(user_id, unit_id,examId,types)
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

    @Override
    public void getWriteSingQuestionType(String user_id, String unit_id, String examId, String types) {
        addSubscribe(Api.createApiService().getWriteSingQuestionType(user_id, unit_id,examId,types)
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

    @Override
    public void getWriteAllQuestionType(String user_id, String unit_id, String examId, String types) {
        addSubscribe(Api.createApiService().getWriteAllQuestionType(user_id, unit_id,examId,types)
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

    @Override
    public void getWriteSingleAllQuestion(String user_id, String unit_id, String examId, String types, String page_index) {
        addSubscribe(Api.createApiService().getWriteSingleAllQuestion(user_id, unit_id,examId,types,page_index)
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

    @Override
    public void getWriteAllQuestion(String user_id, String unit_id, String examId, String types, String page_index) {
        addSubscribe(Api.createApiService().getWriteAllQuestion(user_id, unit_id,examId,types,page_index)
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

    @Override
    public void wrongBookInsert(String userId, ResultModel datas) {
        addSubscribe(Api.createApiService().wrongBookInsert(userId,datas)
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

    @Override
    public void savePropre(String userId, SpeedOfProgressModel model) {
        addSubscribe(Api.createApiService().savePropre(userId,model)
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

    @Override
    public void CommitSpeedProgress(String user_id, SpeedOfProgressModel model) {
        addSubscribe(Api.createApiService().CommitSpeedProgress(user_id,model)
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

    @Override
    public void deleteSpeed(String userId, String examId) {
        addSubscribe(Api.createApiService().deleteSpeed(userId,examId)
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

    @Override
    public void postSaveScore(String userId, ScoredSaveModel model) {
        addSubscribe(Api.createApiService().postSaveScore(userId,model)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<String>(mContext,false) {
                    @Override
                    protected void _onNext(String o) {
                        // A null result ends here with no callback, so the view hears nothing when
                        // no value comes back.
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

    @Override
    public void saveScroeId(String userId, List<HistroBody> body) {
        addSubscribe(Api.createApiService().saveScroeId(userId,body)
        .compose(RxUtil.rxSchedulerHelper())
        .compose(RxUtil.handleResult())
        .subscribeWith(new CommonSubscriber<Boolean>(mContext,false) {
            @Override
            protected void _onNext(Boolean aBoolean) {
                // Only a true result reaches submitSuccess. False produces neither a callback nor
                // an error, so the view stays silent when the save is refused.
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

    @Override
    public void getReadAll1(String user_id, String unit_id, String examId, String types) {
        addSubscribe(Api.createApiService().getWriteSingleAllQuestiona(user_id, unit_id,examId,types)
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

    @Override
    public void getReadAll2(String user_id, String unit_id, String examId, String types) {
        addSubscribe(Api.createApiService().getWriteAllQuestiona(user_id, unit_id,examId,types)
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

    @Override
    public void getWriteAll1(String user_id, String unit_id, String examId, String types) {
        addSubscribe(Api.createApiService().getSingleAllQuestiona(user_id, unit_id,examId,types)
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

    @Override
    public void getWriteAll2(String user_id, String unit_id, String examId, String types) {
        addSubscribe(Api.createApiService().getAllQuestiona(user_id, unit_id,examId,types)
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
