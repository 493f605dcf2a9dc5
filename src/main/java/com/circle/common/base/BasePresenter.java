package com.circle.common.base;

/**
 * The presenter side of an MVP contract. The screen attaches itself when its views are ready and
 * detaches when they go away.
 */
public interface BasePresenter<T extends BaseView> {

    void attachView(T view);

    void detachView();
}
