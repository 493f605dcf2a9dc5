package com.circle.common.base;

import android.content.Context;
import android.support.v4.app.Fragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base presenter for RxJava requests. Keeps the view and its context (the activity, or the
 * fragment's activity) and holds the running requests, which are disposed when the view detaches.
 */
public class RxPresenter<T extends BaseView> implements BasePresenter<T> {

    protected T mView;
    protected Context mContext;
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    protected void addSubscribe(Disposable subscription) {
        mCompositeDisposable.add(subscription);
    }

    @Override
    public void attachView(T view) {
        mView = view;
        if (view instanceof Fragment) {
            mContext = ((Fragment) view).getActivity();
        } else if (view instanceof Context) {
            mContext = (Context) view;
        }
    }

    @Override
    public void detachView() {
        // clear() rather than dispose(): a fragment attaches again when its view is re-created.
        mCompositeDisposable.clear();
    }
}
