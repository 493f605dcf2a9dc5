/*
 * Both overloads show a short toast on the application context. They need no activity, but they
 * need BaseApplication.onCreate to have run.
 */
package com.circle.common.util;

import android.widget.Toast;

import com.circle.common.app.BaseApplication;

/**
 * Short toasts on the application context.
 */
public class ToastUtil {

    public static void show(String msg) {
        Toast.makeText(BaseApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(int resId) {
        Toast.makeText(BaseApplication.getContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
