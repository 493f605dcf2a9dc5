/*
 * Wraps an RxJava request so that callers write only _onNext and _onError. onStart may open a
 * LoadingDialog. onNext forwards each item, and both terminal events close the dialog. onError
 * first turns the Throwable into a message through messageOf, which uses the server's own text
 * when there is one.
 */
package com.circle.common.baserx;

import android.app.Activity;
import android.content.Context;

import com.circle.common.view.LoadingDialog;

import java.io.IOException;

import io.reactivex.subscribers.ResourceSubscriber;
import retrofit2.HttpException;

/**
 * Subscriber for the API calls. Hands each item to _onNext and any failure, as a message, to
 * _onError. With showLoading set and an Activity as context it shows a LoadingDialog while the
 * request runs.
 */
public abstract class CommonSubscriber<T> extends ResourceSubscriber<T> {

    private final Context mContext;
    private final boolean mShowLoading;
    private LoadingDialog mLoadingDialog;

    public CommonSubscriber(Context context) {
        this(context, false);
    }

    public CommonSubscriber(Context context, boolean showLoading) {
        mContext = context;
        mShowLoading = showLoading;
    }

    protected abstract void _onNext(T t);

    protected abstract void _onError(String msg);

    @Override
    protected void onStart() {
        super.onStart();
        // A dialog needs an activity window, so a plain context shows nothing. A finishing
        // activity is skipped so that no dialog opens on a screen that is closing.
        if (mShowLoading && mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            mLoadingDialog = new LoadingDialog(mContext);
            mLoadingDialog.setMsg("加载中...");
            mLoadingDialog.show();
        }
    }

    @Override
    public void onNext(T t) {
        // The dialog stays up across items and closes only on completion or error.
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        dismissLoading();
        _onError(messageOf(e));
    }

    @Override
    public void onComplete() {
        dismissLoading();
    }

    private void dismissLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        // Clearing the field makes a second call a no-op.
        mLoadingDialog = null;
    }

    private static String messageOf(Throwable e) {
        if (e instanceof HttpException) {
            // HTTP errors are converted first, so they take the ServerException branch with the
            // error body's message.
            e = ServerException.fromHttp((HttpException) e);
        }
        if (e instanceof ServerException) {
            return e.getMessage();
        }
        // I/O failures such as no connection get a fixed network message, and any other error gets
        // a generic one.
        if (e instanceof IOException) {
            return "网络连接失败，请检查网络";
        }
        return "请求失败";
    }
}
