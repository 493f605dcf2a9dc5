/*
 * Requests question types and answer histories for the result screen and passes each result to the
 * view. Every method picks one of two endpoints from paperBindId: "1" sends trialId, and any other
 * value, including null, sends simulationId, so only one of those two ids is used. Each request
 * carries the stored access token as a Bearer header and passes through RxUtil's scheduler and
 * result-unwrapping transformers. It is then registered through addSubscribe. Every failure
 * reports showError(-1, ...) with the same fixed text, so the server's own message never reaches
 * the view.
 */
package com.brivora.student.gaozhong;

import com.circle.common.base.RxPresenter;
import com.circle.common.baserx.CommonSubscriber;
import com.circle.common.baserx.RxUtil;
import com.brivora.student.api.Api;
import com.brivora.student.model.AllQuestionModel;
import com.brivora.student.model.QuestionTypeBean;
import com.brivora.student.util.SPUtil;

import java.util.List;

public class HighResultPresenter extends RxPresenter<HighResultContact.View> implements HighResultContact.Presenter {
    @Override
    public void getListenAllQuestionType(String paperBindId, String simulationId, String trialId, String bookId) {
        // Calling "1".equals keeps a null paperBindId from throwing; null takes the else branch.
        if ("1".equals(paperBindId)){
            // Passes trialId as the third id, and simulationId is not sent on this branch.
            addSubscribe(Api.createApiService().getPracticeSingleAllQuestionaType("Bearer " + SPUtil.getAccessToken(mContext),paperBindId,trialId,bookId)
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.handleResult())
                    .subscribeWith(new CommonSubscriber<List<QuestionTypeBean>>(mContext,true) {
                        @Override
                        protected void _onNext(List<QuestionTypeBean> beanList) {
                            mView.typeSuccess(beanList);
                        }

                        @Override
                        protected void _onError(String message) {
                            // The message argument is discarded, and the view always gets code -1
                            // with a fixed text.
                            mView.showError(-1,"请求失败");
                        }
                    }));

        }else {
            // For any paperBindId other than "1", the request goes to the second endpoint with
            // simulationId in place of trialId.
            addSubscribe(Api.createApiService().getTwoPracticeSingleAllQuestionaType("Bearer " + SPUtil.getAccessToken(mContext),paperBindId,simulationId,bookId)
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.handleResult())
                    .subscribeWith(new CommonSubscriber<List<QuestionTypeBean>>(mContext,true) {
                        @Override
                        protected void _onNext(List<QuestionTypeBean> beanList) {
                            mView.typeSuccess(beanList);
                        }

                        @Override
                        protected void _onError(String message) {
                            mView.showError(-1,"请求失败");
                        }
                    }));

        }
    }

    @Override
    public void getHistoryList(String paperBindId, String simulationId, String trialId, String bookId, String scoreId) {
        // Uses the same branch rule as getListenAllQuestionType: "1" sends trialId, and anything
        // else sends simulationId.
        if ("1".equals(paperBindId)){
        // scoreId is passed through unchanged on either branch.
        addSubscribe(Api.createApiService().getPracticeHistoryAllQuestiona("Bearer " + SPUtil.getAccessToken(mContext),paperBindId,trialId,bookId,scoreId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<AllQuestionModel>>(mContext,true) {
                    @Override
                    protected void _onNext(List<AllQuestionModel> beanList) {
                        // Both history methods deliver through getHistory, so the view receives
                        // practice and homework histories the same way.
                        mView.getHistory(beanList);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showError(-1,"请求失败");
                    }
                }));
        }else {
            addSubscribe(Api.createApiService().getTwoPracticeHistoryAllQuestiona("Bearer " + SPUtil.getAccessToken(mContext),paperBindId,simulationId,bookId,scoreId)
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.handleResult())
                    .subscribeWith(new CommonSubscriber<List<AllQuestionModel>>(mContext,true) {
                        @Override
                        protected void _onNext(List<AllQuestionModel> beanList) {
                            mView.getHistory(beanList);
                        }

                        @Override
                        protected void _onError(String message) {
                            mView.showError(-1,"请求失败");
                        }
                    }));
        }
    }

    @Override
    public void getHomeworkHistoryList(String paperBindId, String simulationId, String trialId, String bookId, String homeworkId) {
        if ("1".equals(paperBindId)){
        // homeworkId fills the last position that scoreId fills in getHistoryList.
        addSubscribe(Api.createApiService().gethistoryHomeworkSingleAllQuestiona("Bearer " + SPUtil.getAccessToken(mContext),paperBindId,trialId,bookId,homeworkId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<AllQuestionModel>>(mContext,true) {
                    @Override
                    protected void _onNext(List<AllQuestionModel> beanList) {
                        mView.getHistory(beanList);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showError(-1,"请求失败");
                    }
                }));
        }else {
            addSubscribe(Api.createApiService().getTwohistoryHomeworkSingleAllQuestiona("Bearer " + SPUtil.getAccessToken(mContext),paperBindId,simulationId,bookId,homeworkId)
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.handleResult())
                    .subscribeWith(new CommonSubscriber<List<AllQuestionModel>>(mContext,true) {
                        @Override
                        protected void _onNext(List<AllQuestionModel> beanList) {
                            mView.getHistory(beanList);
                        }

                        @Override
                        protected void _onError(String message) {
                            mView.showError(-1,"请求失败");
                        }
                    }));
        }
    }
}
