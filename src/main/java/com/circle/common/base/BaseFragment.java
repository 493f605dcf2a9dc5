package com.circle.common.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments. Inflates getLayoutId(), binds the views with ButterKnife, makes
 * and attaches the presenter named by the type argument (a raw subclass gets none).
 * initEventAndDataNoLazy() runs as soon as the view is created; initEventAndData() runs once the
 * view exists and the fragment is visible to the user, so a page of a ViewPager loads when it is
 * first shown and a plainly added fragment loads at once.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {

    protected P mPresenter;
    protected Context mContext;
    protected Activity mActivity;

    private Unbinder mUnbinder;
    private boolean mViewCreated;
    private boolean mLoaded;

    public abstract int getLayoutId();

    /** Lazy part: runs when the fragment is first visible with its view created. */
    public abstract void initEventAndData();

    /** Runs right after the view is created, visible or not. */
    public void initEventAndDataNoLazy() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mPresenter == null) {
            mPresenter = (P) BaseActivity.newPresenter(getClass());
        }
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        mViewCreated = true;
        initEventAndDataNoLazy();
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    private void lazyLoad() {
        if (mViewCreated && !mLoaded && getUserVisibleHint()) {
            mLoaded = true;
            initEventAndData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A re-created view (e.g. a ViewPager page coming back) loads again.
        mViewCreated = false;
        mLoaded = false;
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
