package com.circle.common.base;

/**
 * Base of the video screen. It works as BaseActivity does (layout, ButterKnife, presenter from
 * the type argument, initEventAndData()).
 */
public abstract class BaseVideoActivity<P extends BasePresenter> extends BaseActivity<P> {
}
