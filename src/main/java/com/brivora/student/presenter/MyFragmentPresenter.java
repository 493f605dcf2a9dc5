/*
 * Fetches the signed-in student's profile and class data, logs out and deletes a student, and
 * reports each outcome to the view held by the RxPresenter base. Every method builds its request
 * from Api.createApiService(), arranges for results to reach the callbacks on the Android main
 * thread, and passes the subscription to addSubscribe. getStudentInfo zips the profile and class
 * requests into one MyFragmentData. studentInfo and getStudentClassInfo fetch one part each and go
 * through RxUtil.handleResult, which turns the BaseResponse stream into a stream of its payload
 * type. Failures go to mView.showError with code -1.
 */
package com.brivora.student.presenter;

import android.annotation.SuppressLint;

import com.circle.common.base.RxPresenter;
import com.circle.common.baserx.CommonSubscriber;
import com.circle.common.baserx.RxUtil;
import com.circle.common.response.BaseResponse;
import com.brivora.student.api.Api;
import com.brivora.student.model.LogoutBean;
import com.brivora.student.model.MyFragmentData;
import com.brivora.student.model.MyFragmentModel;
import com.brivora.student.model.StudentClassBean;
import com.brivora.student.presenter.contract.MyFragmentContract;
import com.brivora.student.util.SPUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyFragmentPresenter extends RxPresenter<MyFragmentContract.View> implements MyFragmentContract.Presenter {

    @Override
    public void getStudentInfo(String authorization) {
        // Each source gets its own subscribeOn(Schedulers.io()). As a result, zip subscribes to
        // both on io threads, and the two requests run at the same time rather than one after the
        // other.
        Flowable<BaseResponse<MyFragmentModel>> studentModelFlowable =
                Api.createApiService().studentInfo(authorization).subscribeOn(Schedulers.io());
        Flowable<BaseResponse<StudentClassBean>> classBeanFlowable =
                Api.createApiService().getStudentClassInfo(authorization).subscribeOn(Schedulers.io());
        // Loads the student info and class info in parallel and combines them
        addSubscribe(Flowable.zip(studentModelFlowable, classBeanFlowable,
                (modelBaseResponse, classBeanBaseResponse) -> {
                    // The zipper reads result straight from each BaseResponse without
                    // RxUtil.handleResult. A missing payload therefore shows up as a null field,
                    // which is checked below, rather than as a stream error.
                    MyFragmentData myFragmentData = new MyFragmentData();
                    myFragmentData.myFragmentModel = modelBaseResponse.result;
                    myFragmentData.classBean = classBeanBaseResponse.result;
                    return myFragmentData;
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CommonSubscriber<MyFragmentData>(mContext, false) {
                    @Override
                    protected void _onNext(MyFragmentData myFragmentData) {
                        // Each part is reported on its own. A null profile with a class present
                        // gives showError and then classSuccess. When both parts are null, the
                        // view gets two showError calls.
                        if (myFragmentData != null) {
                            if (myFragmentData.myFragmentModel != null) {
                                mView.infoSuccess(myFragmentData.myFragmentModel);
                            } else {
                                mView.showError(-1, "获取个人信息失败");
                            }
                            if (myFragmentData.classBean != null) {
                                mView.classSuccess(myFragmentData.classBean);
                            } else {
                                mView.showError(-1, "获取班级信息失败");
                            }
                        } else {
                            mView.showError(-1, "获取显示信息失败");
                        }

                    }

                    // zip ends with an error as soon as either request fails, so the other part's
                    // result is dropped as well. The error text is discarded, and one fixed
                    // message is shown instead.
                    @Override
                    protected void _onError(String error) {
                        mView.showError(-1, "获取显示信息失败");
                    }
                }));
    }

    @SuppressLint("CheckResult")
    @Override
    public void studentInfo(String authorization) {

        // Unlike getStudentInfo, this fetches only the profile and passes true as the
        // CommonSubscriber's second argument. Its _onError forwards the error text instead of a
        // fixed message.
        addSubscribe(Api.createApiService().studentInfo(authorization)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<MyFragmentModel>(mContext, true) {
                    @Override
                    protected void _onNext(MyFragmentModel myFragmentModel) {
                        if (myFragmentModel != null) {
                            mView.infoSuccess(myFragmentModel);
                        } else {
                            // A null payload is reported with an empty message, so the view
                            // receives code -1 with no text.
                            mView.showError(-1, "");
                        }
                    }

                    @Override
                    protected void _onError(String error) {
                        mView.showError(-1, error);
                    }
                }));
    }

    @Override
    public void getLogoutPassword() {
        // Builds the authorization value itself from the stored access token plus a "Bearer "
        // prefix. The other methods here take that value from the caller.
        addSubscribe(Api.createApiService().getLogout("Bearer " + SPUtil.getAccessToken(mContext))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<LogoutBean>(mContext, false) {
                    @Override
                    protected void _onNext(LogoutBean logoutBean) {
                        // The LogoutBean is forwarded without a null check, unlike the profile and
                        // class payloads.
                        mView.logout(logoutBean);
                    }

                    @Override
                    protected void _onError(String error) {
                        mView.showError(-1, error);
                    }
                }));
    }

    @Override
    public void getStudentClassInfo(String authorization) {
        // Mirrors studentInfo for the class part: it has the same null check before classSuccess
        // and forwards the error text on failure.
        addSubscribe(Api.createApiService().getStudentClassInfo(authorization)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<StudentClassBean>(mContext, true) {
                    @Override
                    protected void _onNext(StudentClassBean studentClassBean) {
                        if (studentClassBean != null) {
                            mView.classSuccess(studentClassBean);
                        } else {
                            mView.showError(-1, "未获取班级信息");
                        }
                    }

                    @Override
                    protected void _onError(String error) {
                        mView.showError(-1, error);
                    }
                }));
    }

    @Override
    public void deleteStudent(String authorization, String studentId) {
        // studentId is sent as given. The subscriber passes false as its second argument, like
        // getStudentInfo and getLogoutPassword, while the two single fetches pass true.
        addSubscribe(Api.createApiService().deleteStudent(authorization, studentId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<Boolean>(mContext, false) {
                    @Override
                    protected void _onNext(Boolean aBoolean) {
                        // The Boolean from the server goes to the view as it is. A failed call
                        // is reported through showError.
                        mView.deleteSusscee(aBoolean);

                    }

                    @Override
                    protected void _onError(String error) {
                        mView.showError(-1, error);
                    }
                }));

    }
}
