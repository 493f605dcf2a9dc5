/*
 * Handles the student profile: reading and updating it, uploading an avatar image, confirming the
 * new avatar, and loading a press list. Each method makes one API call and reports to the view
 * through its own success callback or through showError with code -1. Every method except headPath
 * runs through RxUtil's scheduler and unwrapping transformers; headPath sets its own schedulers
 * and receives a HeadBean directly.
 */
package com.brivora.student.presenter;

import com.circle.common.base.RxPresenter;
import com.circle.common.baserx.CommonSubscriber;
import com.circle.common.baserx.RxUtil;
import com.circle.common.response.BaseResponse;
import com.brivora.student.api.Api;
import com.brivora.student.model.HeadBean;
import com.brivora.student.model.MyFragmentModel;
import com.brivora.student.model.StuPressModel;
import com.brivora.student.model.body.ImageBody;
import com.brivora.student.model.body.UpdataInfoBody;
import com.brivora.student.presenter.contract.InfoContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MultipartBody;

//学生信息 P 层
public class InfoPresenter extends RxPresenter<InfoContract.View> implements InfoContract.Presenter {

    //修改学生信息
    @Override
    public void upDataInfomention(String auth, UpdataInfoBody updataInfoBody) {
        addSubscribe(Api.createApiService().upDataInfomention(auth, updataInfoBody)
                .compose(RxUtil.<BaseResponse<Boolean>>rxSchedulerHelper())
                .compose(RxUtil.<Boolean>handleResult())
                .subscribeWith(new CommonSubscriber<Boolean>(mContext, true) {
                    @Override
                    protected void _onNext(Boolean aBoolean) {
                        // The Boolean is passed on unchanged, so a false result still reaches
                        // upSuccess, and the view has to check its value.
                        mView.upSuccess(aBoolean);
                    }

                    @Override
                    protected void _onError(String msg) {
                        mView.showError(-1, "更新失败");
                    }
                }));
    }

    //获取学生信息
    @Override
    public void studentInfo(String auth) {
        addSubscribe(Api.createApiService().studentInfo(auth)
                .compose(RxUtil.<BaseResponse<MyFragmentModel>>rxSchedulerHelper())
                .compose(RxUtil.<MyFragmentModel>handleResult())
                .subscribeWith(new CommonSubscriber<MyFragmentModel>(mContext, true) {
                    @Override
                    protected void _onNext(MyFragmentModel myFragmentModel) {
                        // A null payload is turned into an error with an empty message instead of
                        // calling infoSuccess with null.
                        if (myFragmentModel != null) {
                            mView.infoSuccess(myFragmentModel);
                        } else {
                            mView.showError(-1, "");
                        }
                    }

                    @Override
                    protected void _onError(String msg) {
                        // Unlike the update call, this one passes the failure message from
                        // CommonSubscriber to the view unchanged.
                        mView.showError(-1, msg);
                    }
                }));
    }

    //上传图片返回path
    @Override
    public void headPath(String auth, MultipartBody.Part file) {
        // Subscribes on the IO scheduler and observes on the Android main thread directly. The
        // response type is HeadBean rather than a BaseResponse, so there is no handleResult
        // unwrapping; the multipart file part is sent as given.
        addSubscribe(Api.createApiService().headPath(auth, file).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<HeadBean>() {
                    @Override
                    public void accept(HeadBean body) throws Exception {
                        mView.headSuccess(body);
                    }
                }, new Consumer<Throwable>() {
                    // The failure branch passes the message on to the view.
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Throwable.getMessage can return null, and in that case showError
                        // receives null.
                        mView.showError(-1, e.getMessage());
                    }
                }));
    }

    //上传图片返回布尔值
    @Override
    public void upImageHead(String auth, ImageBody body) {
        addSubscribe(Api.createApiService().upImageHead(auth, body)
                .compose(RxUtil.<BaseResponse<Boolean>>rxSchedulerHelper())
                .compose(RxUtil.<Boolean>handleResult())
                .subscribeWith(new CommonSubscriber<Boolean>(mContext, true) {
                    @Override
                    protected void _onNext(Boolean b) {
                        // Only a true result reaches imageSuccess. A false result calls nothing on
                        // the view, so the view hears neither success nor error.
                        if (b) {
                            mView.imageSuccess(b);
                        }
                    }

                    @Override
                    protected void _onError(String errorMsg) {
                        mView.showError(-1, "更新失败");
                    }
                }));
    }

    @Override
    public void getStuPress(String period, String type) {
        // Unlike every other request in this presenter, no authorization value is passed; period
        // and type go straight to getStuPress.
        addSubscribe(Api.createApiService().getStuPress(period, type)
                .compose(RxUtil.<BaseResponse<List<StuPressModel>>>rxSchedulerHelper())
                .compose(RxUtil.<List<StuPressModel>>handleResult())
                .subscribeWith(new CommonSubscriber<List<StuPressModel>>(mContext, false) {
                    @Override
                    protected void _onNext(List<StuPressModel> stuPressModels) {
                        // An empty press list is reported as an error with an empty message
                        // instead of reaching RecStuPress.
                        if (stuPressModels.size() > 0) {
                            mView.RecStuPress(stuPressModels);
                        } else {
                            mView.showError(-1, "");
                        }
                    }

                    @Override
                    protected void _onError(String msg) {
                        // This path passes the failure message, while an empty list passes an
                        // empty message, so the view can tell the two cases apart only by the
                        // text.
                        mView.showError(-1, msg);
                    }
                }));
    }
}
