package com.brivora.student.api;

/**
 * Result of a call that a model class makes for a screen.
 */
public interface BaseCallback<T> {

    void onSuccess(T t);

    void onFail(String msg);
}
