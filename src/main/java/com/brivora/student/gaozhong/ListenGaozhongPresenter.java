/*
 * Presenter that loads listening-practice question types and question lists, and saves scores and
 * answer histories, for a ListenGaozhongContact.View. Each public method builds one API call with
 * a bearer token read from SPUtil, applies RxUtil's scheduler and result transformers, registers
 * the subscription through addSubscribe and hands the payload to one view callback. The fetch
 * methods choose between two endpoints on whether the type argument equals "1", sending listenId
 * on that branch and paperMark or simulationId otherwise. Every failure reaches the view the same
 * way, through showError with code -1 and one fixed text. mView and mContext, inherited from
 * RxPresenter, are read on every call and in every callback.
 */
package com.brivora.student.gaozhong;

import com.circle.common.base.RxPresenter;
import com.circle.common.baserx.CommonSubscriber;
import com.circle.common.baserx.RxUtil;
import com.brivora.student.api.Api;
import com.brivora.student.gaozhong.gaozhong.SaveHistoryBean;
import com.brivora.student.gaozhong.gaozhong.SaveHomeWorkHistoryBean;
import com.brivora.student.model.AllQuestionModel;
import com.brivora.student.model.QuestionTypeBean;
import com.brivora.student.model.body.ScoredSaveModel;
import com.brivora.student.util.SPUtil;

import java.util.List;

public class ListenGaozhongPresenter extends RxPresenter<ListenGaozhongContact.View>
implements ListenGaozhongContact.Presenter {
    /**
     * Loads the question-type list for a listening paper and passes it to typeSuccess. Only the
     * literal "1" selects the first endpoint, keyed by listenId; any other value, including null
     * because the test is "1".equals(type), selects the second endpoint, keyed by paperMark.
     * Example: type "2", paperMark "A", listenId "7" sends "2", "A" and bookId, and "7" is never
     * read.
     */
    @Override
    public void getListenAllQuestionType(String type,String paperMark,String listenId,String bookId) {
        if ("1".equals(type)){
        // The header value is the token prefixed with "Bearer ", the HTTP bearer scheme, and the
        // token is read again on each call rather than kept here.
        addSubscribe(Api.createApiService().getPracticeSingleAllQuestionaType("Bearer " + SPUtil.getAccessToken(mContext),type,listenId,bookId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<QuestionTypeBean>>(mContext,true){

                    @Override
                    protected void _onNext(List<QuestionTypeBean> typeBeenList) {
                        mView.typeSuccess(typeBeenList);
                    }

                    @Override
                    protected void _onError(String message) {
                        // The message argument is not forwarded, so the view always gets -1 and
                        // the same text and cannot tell which request failed or why.
                        mView.showError(-1,"请求失败");
                    }
                }));
        }
        else{
            // Same transformers and callbacks as the branch above; only the endpoint and the third
            // id differ.
            addSubscribe(Api.createApiService().getTwoPracticeSingleAllQuestionaType("Bearer " + SPUtil.getAccessToken(mContext),type,paperMark,bookId)
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.handleResult())
                    .subscribeWith(new CommonSubscriber<List<QuestionTypeBean>>(mContext,true){

                        @Override
                        protected void _onNext(List<QuestionTypeBean> typeBeenList) {
                            mView.typeSuccess(typeBeenList);
                        }

                        @Override
                        protected void _onError(String message) {
                            mView.showError(-1,"请求失败");
                        }
                    }));
        }
    }

    /**
     * Loads the full question list for a paper and delivers it to allQuestion, with the same "1"
     * rule as getListenAllQuestionType: examType "1" sends listenId, anything else sends
     * paperMark.
     */
    @Override
    public void getQuestion(String examType,String paperMark, String listenId,String bookId) {
        if ("1".equals(examType)){
            addSubscribe(Api.createApiService().getPracticeSingleAllQuestiona("Bearer "+ SPUtil.getAccessToken(mContext),examType,listenId,bookId)
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.handleResult())
                    .subscribeWith(new CommonSubscriber<List<AllQuestionModel>>(mContext,true) {
                        @Override
                        protected void _onNext(List<AllQuestionModel> allQuestionModels) {
                            mView.allQuestion(allQuestionModels);
                        }

                        @Override
                        protected void _onError(String message) {
                            mView.showError(-1,"请求失败");
                        }
                    }));
        }else
        {
            addSubscribe(Api.createApiService().getTwoPracticeSingleAllQuestiona("Bearer "+ SPUtil.getAccessToken(mContext),examType,paperMark,bookId)
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.handleResult())
                    .subscribeWith(new CommonSubscriber<List<AllQuestionModel>>(mContext,true) {
                        @Override
                        protected void _onNext(List<AllQuestionModel> allQuestionModels) {
                            mView.allQuestion(allQuestionModels);
                        }

                        @Override
                        protected void _onError(String message) {
                            mView.showError(-1,"请求失败");
                        }
                    }));
        }
    }

    /**
     * Homework form of getQuestion: examType "1" sends listenId to the first homework endpoint,
     * any other value sends simulationId to the second. Both branches report through allQuestion,
     * the callback getQuestion also uses, so the view cannot tell from the callback which method
     * produced the list.
     */
    @Override
    public void getHomeworkQuestion(String examType, String simulationId, String listenId, String bookId) {
        if ("1".equals(examType)){
            addSubscribe(Api.createApiService().getPracticeHomeworkSingleAllQuestiona("Bearer "+ SPUtil.getAccessToken(mContext),examType,listenId,bookId)
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.handleResult())
                    .subscribeWith(new CommonSubscriber<List<AllQuestionModel>>(mContext,true) {
                        @Override
                        protected void _onNext(List<AllQuestionModel> allQuestionModels) {
                            mView.allQuestion(allQuestionModels);
                        }

                        @Override
                        protected void _onError(String message) {
                            mView.showError(-1,"请求失败");
                        }
                    }));
        }else
        {
            addSubscribe(Api.createApiService().getTwoPracticeHomeworkSingleAllQuestiona("Bearer "+ SPUtil.getAccessToken(mContext),examType,simulationId,bookId)
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.handleResult())
                    .subscribeWith(new CommonSubscriber<List<AllQuestionModel>>(mContext,true) {
                        @Override
                        protected void _onNext(List<AllQuestionModel> allQuestionModels) {
                            mView.allQuestion(allQuestionModels);
                        }

                        @Override
                        protected void _onError(String message) {
                            mView.showError(-1,"请求失败");
                        }
                    }));
        }
    }

    /**
     * Wraps a homework's total and achieved scores in a SaveHomeWorkHistoryBean and passes the
     * server's string result to SaveAllHomework. Scores travel as strings and are neither parsed
     * nor checked here.
     */
    @Override
    public void SaveHomeworkQuestiona(String totalScore, String score, String homeworkId) {
        SaveHomeWorkHistoryBean historyBean = new SaveHomeWorkHistoryBean();
        // The homework id is sent in the bean's examPaperId field.
        historyBean.examPaperId = homeworkId;
        historyBean.totalScore = totalScore;
        historyBean.score = score;
        // The save methods construct CommonSubscriber with false, where the fetch methods pass
        // true.
        addSubscribe(Api.createApiService().SaveHomeworkQuestiona("Bearer " + SPUtil.getAccessToken(mContext),historyBean)
        .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<String>(mContext,false) {
                    @Override
                    protected void _onNext(String s) {
                        mView.SaveAllHomework(s);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showError(-1,"请求失败");
                    }
                }));
    }

    /**
     * Builds a ScoredSaveModel from the arguments, posts it to saveExamScore and returns the
     * server's string to saveResult.
     */
    @Override
    public void ExamScore(String examType, String listenId, String listenName, String paperName,String paperId, String totalScore, String score,String bookId) {
        // For examType "1" the paper id and name overwrite listenId and listenName. Example:
        // listenId "L1", paperId "P9" gives examPaperId "P9" when examType is "1", and "L1" for
        // any other examType.
        if ("1".equals(examType)){
            listenId = paperId ;
            listenName = paperName;
        }
        ScoredSaveModel model = new ScoredSaveModel();
        // analogType is the string "3" whatever examType is.
        model.setAnalogType("3"+"");
        model.setExamPaperId(listenId);
        model.setExamPaperName(listenName);
        model.setExamType(examType);
        model.setBookId(bookId);
        model.setTotalScore(totalScore);
        model.setScore(score);
        addSubscribe(Api.createApiService().saveExamScore("Bearer "+ SPUtil.getAccessToken(mContext),model)
        .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<String>(mContext,false) {
                    @Override
                    protected void _onNext(String s) {
                        mView.saveResult(s);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showError(-1,"请求失败");
                    }
                }));
    }

    /**
     * Posts the whole list in one request and forwards the Boolean payload to saveHistory; the
     * list is passed on as given, without checks.
     */
    @Override
    public void saveExamHistoryList(List<SaveHistoryBean> bean) {
        addSubscribe(Api.createApiService().saveExamHistoryList("Bearer "+ SPUtil.getAccessToken(mContext),bean)
        .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<Boolean>(mContext,false) {
                    @Override
                    protected void _onNext(Boolean aBoolean) {
                        mView.saveHistory(aBoolean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showError(-1,"请求失败");
                    }
                }));
    }

    /**
     * Homework counterpart of saveExamHistoryList, reporting the Boolean through
     * SaveHomeworkHistory.
     */
    @Override
    public void saveHomeWorkHistoryList(List<SaveHomeWorkHistoryBean> homeWorkHistoryBean) {
        addSubscribe(Api.createApiService().SaveHomeworkHistoryQuestiona("Bearer "+ SPUtil.getAccessToken(mContext),homeWorkHistoryBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<Boolean>(mContext,false) {
                    @Override
                    protected void _onNext(Boolean aBoolean) {
                        mView.SaveHomeworkHistory(aBoolean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showError(-1,"请求失败");
                    }
                }));
    }
}
