package com.brivora.student.presenter;

import com.circle.common.base.RxPresenter;
import com.circle.common.baserx.CommonSubscriber;
import com.circle.common.baserx.RxUtil;
import com.brivora.student.api.Api;
import com.brivora.student.model.StuPressModel;
import com.brivora.student.presenter.contract.AnministrationContract;

import java.util.List;

/**
 * Presenter of the join-class screen: loads the textbook choices and sends the chosen textbook and
 * grade.
 */
public class AnminisPresenter extends RxPresenter<AnministrationContract.View> implements AnministrationContract.Presebter {

    @Override
    public void insertClass(String token, String stuPress, String grade) {
        addSubscribe(Api.createApiService().insertClass(token, stuPress, grade)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<Boolean>(mContext, true) {
                    @Override
                    protected void _onNext(Boolean insert) {
                        mView.insertSuccsee(insert);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showError(-1, message);
                    }
                }));
    }

    /**
     * The screen passes the student's section as the first argument and the dictionary type
     * ("press_type") as the second; both go to getStuPress as period and type.
     */
    @Override
    public void getStuPress(String period, String type) {
        addSubscribe(Api.createApiService().getStuPress(period, type)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<StuPressModel>>(mContext, false) {
                    @Override
                    protected void _onNext(List<StuPressModel> presses) {
                        mView.RecStuPress(presses);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showError(-1, message);
                    }
                }));
    }
}
