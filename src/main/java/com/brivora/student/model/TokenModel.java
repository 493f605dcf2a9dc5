/*
 * Performs account calls against the API service. Password login and token refresh both send a
 * fixed Basic header and go through RxUtil.getComposeResult. The student-info fetch uses a Bearer
 * access token and RxUtil.handleResult. The push-info upload bypasses RxUtil and sets its own
 * schedulers. Every method is static and reports only through BaseCallback; the token arguments
 * come from the caller, and no call order is enforced here.
 */
package com.brivora.student.model;

import android.annotation.SuppressLint;
import android.content.Context;

import com.circle.common.baserx.CommonSubscriber;
import com.circle.common.baserx.RxUtil;
import com.circle.common.response.BaseResponse;
import com.brivora.student.api.Api;
import com.brivora.student.api.BaseCallback;
import com.brivora.student.model.body.UpdataInfoBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class TokenModel {

    @SuppressLint("CheckResult")
    public static void login(final Context context, String username, String password, final BaseCallback<TokenBean> baseCallback){
        // The same fixed Basic header string is built again in refreshToken; both must change
        // together.
        String basicLogin = "Basic CLIENT_CREDENTIALS_PLACEHOLDER";
        // The username is sent with a leading "S", so "1001" goes out as "S1001". The password is
        // passed unchanged, and the literals "password" and "server" fill the last two arguments.
        Api.createApiService()
                .getToken(basicLogin,"S"+username,password,"password","server")
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.getComposeResult())
                .subscribeWith(new CommonSubscriber<TokenBean>(context,false) {
                    @Override
                    protected void _onNext(TokenBean tokenBean) {
                        baseCallback.onSuccess(tokenBean);
                    }

                    @Override
                    protected void _onError(String errorMsg) {
                        baseCallback.onFail(errorMsg);
                    }
                });
    }

    /**
     * Uses the same Basic header as login; the literals "refresh_token" and "server" accompany the
     * given refresh token, and the new TokenBean comes back through the callback.
     */
    @SuppressLint("CheckResult")
    public static void refreshToken(final Context context, String refreshToken, final BaseCallback<TokenBean> baseCallback){
        String basicLogin = "Basic CLIENT_CREDENTIALS_PLACEHOLDER";
        Api.createApiService()
                .refreshToken(basicLogin,refreshToken,"refresh_token","server")
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.getComposeResult())
                .subscribeWith(new CommonSubscriber<TokenBean>(context,false) {
                    @Override
                    protected void _onNext(TokenBean tokenBean) {
                        baseCallback.onSuccess(tokenBean);
                    }

                    @Override
                    protected void _onError(String errorMsg) {
                        baseCallback.onFail(errorMsg);
                    }
                });
    }

    //获取学生详情
    @SuppressLint("CheckResult")
    public static void getStudentInfo(final Context context, String accessToken, final BaseCallback<MyFragmentModel> baseCallback){
        // "Bearer" + " " + accessToken gives the same string as "Bearer " + accessToken used
        // elsewhere.
        Api.createApiService()
                .studentInfo("Bearer" + " " + accessToken)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<MyFragmentModel>(context,false) {
                    // The payload arrives after RxUtil.handleResult, the same transformer
                    // SymbolModel uses, rather than login's getComposeResult.
                    @Override
                    protected void _onNext(MyFragmentModel myFragmentModel) {
                        baseCallback.onSuccess(myFragmentModel);
                    }

                    @Override
                    protected void _onError(String errorMsg) {
                        baseCallback.onFail(errorMsg);
                    }
                });
    }

    //上传推送信息
    @SuppressLint("CheckResult")
    public static void upDataGetuiPush(String accessToken, UpdataInfoBody body, final BaseCallback<Boolean> baseCallback){
        // Takes no Context and skips CommonSubscriber and RxUtil. The request runs on
        // Schedulers.io(), and both consumers run on the Android main thread.
        Api.createApiService()
                .upDataInfomention("Bearer" + " " + accessToken,body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<Boolean>>() {
                    @Override
                    public void accept(BaseResponse<Boolean> booleanBaseResponse) throws Exception {
                        // onSuccess fires for every emitted response and receives its Boolean
                        // result field, which may be null or false.
                        baseCallback.onSuccess(booleanBaseResponse.result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Throwable.getMessage() can return null, so onFail may receive null here.
                        baseCallback.onFail(throwable.getMessage());
                    }
                });
    }
}
