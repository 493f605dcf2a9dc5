package com.circle.common.base;

/**
 * The view side of an MVP contract: every screen can be told that a request failed.
 */
public interface BaseView {

    void showError(int code, String msg);
}
