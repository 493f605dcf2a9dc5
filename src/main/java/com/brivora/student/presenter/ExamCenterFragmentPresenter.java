/*
 * Loads three exam lists at once by firing three requests in parallel and merging their results
 * into one ExamCenterFragmentData for the view. examType picks the endpoint family: "0" uses the
 * exam lists, "1" the read lists, and any other value, including null, the practice lists. In
 * every family the first call is sent with "1" and the other two with "2" and "3". The merged
 * object reaches getExamSuccess on the main thread, and any failure ends in showError with -1.
 */
package com.brivora.student.presenter;

import com.circle.common.base.RxPresenter;
import com.circle.common.baserx.CommonSubscriber;
import com.brivora.student.api.Api;
import com.brivora.student.model.ExamCenterFragmentData;
import com.brivora.student.presenter.contract.ExamCenterFragmentContact;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ExamCenterFragmentPresenter extends RxPresenter<ExamCenterFragmentContact.View>
        implements ExamCenterFragmentContact.Presenter {
    @Override
    public void getExamList(String authorization, String examType) {
        Flowable<ExamCenterFragmentData> examLists;
        // The constant is on the left, so a null examType evaluates to false instead of throwing
        // and falls through to the practice branch.
        if ("0".equals(examType)) {

           // Flowable.zip calls the combiner only after each source has emitted, and an error from
           // any source fails the whole zip, so the view gets all three lists or none. Each source
           // has its own subscribeOn(Schedulers.io()) so the three requests run concurrently
           // rather than one after another.
           examLists = Flowable.zip(Api.createApiService().getExamList(authorization, "1").subscribeOn(Schedulers.io()),
                   Api.createApiService().getTwoExamList(authorization, "2").subscribeOn(Schedulers.io()),
                   Api.createApiService().getTwoExamList(authorization, "3").subscribeOn(Schedulers.io()),
                   (examTitleModelResponse, examTitleModelResponse2, examTitleModelResponse3) -> {
                       final ExamCenterFragmentData fragmentData = new ExamCenterFragmentData();
                       // The response wrappers are unpacked here by reading result directly, with
                       // no handleResult step. Response one fills Unit, two fills Section and
                       // three fills Sum, each stored as received.
                       fragmentData.examListBeanListUnit = examTitleModelResponse.result;
                       fragmentData.examListBeanListSection = examTitleModelResponse2.result;
                       fragmentData.examListBeanListSum = examTitleModelResponse3.result;
                       return fragmentData;
                   });
        }  else if ("1".equals(examType)) {
            examLists = Flowable.zip(Api.createApiService().getReadExamList(authorization, "1").subscribeOn(Schedulers.io()),
                    Api.createApiService().getReadTwoExamList(authorization, "2").subscribeOn(Schedulers.io()),
                    Api.createApiService().getReadTwoExamList(authorization, "3").subscribeOn(Schedulers.io()),
                    (examTitleModelResponse, examTitleModelResponse2, examTitleModelResponse3) -> {
                        final ExamCenterFragmentData fragmentData = new ExamCenterFragmentData();
                        fragmentData.examListBeanListUnit = examTitleModelResponse.result;
                        fragmentData.examListBeanListSection = examTitleModelResponse2.result;
                        fragmentData.examListBeanListSum = examTitleModelResponse3.result;
                        return fragmentData;
                    });

        } else {
            examLists = Flowable.zip(Api.createApiService().getPracticeExamList(authorization, "1").subscribeOn(Schedulers.io()),
                    Api.createApiService().getTwoPracticeExamList(authorization, "2").subscribeOn(Schedulers.io()),
                    Api.createApiService().getTwoPracticeExamList(authorization, "3").subscribeOn(Schedulers.io()),
                    (examTitleModelResponse, examTitleModelResponse2, examTitleModelResponse3) -> {
                        final ExamCenterFragmentData fragmentData = new ExamCenterFragmentData();
                        fragmentData.examListBeanListUnit = examTitleModelResponse.result;
                        fragmentData.examListBeanListSection = examTitleModelResponse2.result;
                        fragmentData.examListBeanListSum = examTitleModelResponse3.result;
                        return fragmentData;
                    });

        }
        // Subscription and disposal run on io threads, while observeOn moves _onNext and _onError
        // onto the Android main thread, where mView is used.
        addSubscribe(examLists.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CommonSubscriber<ExamCenterFragmentData>(mContext,true) {
                    @Override
                    protected void _onNext(ExamCenterFragmentData examCenterFragmentData) {
                        if (examCenterFragmentData != null) {
                            mView.getExamSuccess(examCenterFragmentData);
                        } else {
                            mView.showError(-1,"获取显示信息失败");
                        }

                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showError(-1,"获取显示信息失败");
                    }
                }));
    }

}
