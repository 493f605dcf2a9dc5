/*
 * Static helper that writes messages to Android's log under one fixed tag, prefixing each with the
 * caller's file, method and line number. One shared static flag, on by default and changed by
 * setDebug, gates every level method. When the flag is off, or the message is null or empty,
 * nothing is written. The level methods differ only in the priority they pass.
 */
package com.brivora.student.view.lryc;

import android.text.TextUtils;
import android.util.Log;

/**
 * 统一日志打印输出类
 *
 */
public class ULog {
    /**
     * Read on every log call, so setDebug(false) silences all levels at once.
     */
    private static boolean DEVELOP_MODE = true;
    private static final String LOG_TAG = "Song";

    public static void setDebug(boolean flag){
        DEVELOP_MODE = flag;
    }

    /**
     * Private so the class is used only through its static methods.
     */
    private ULog() {

    }

    public static void v(String msg) {
        if (DEVELOP_MODE && !TextUtils.isEmpty(msg)) {
            StackTraceElement trace = (new Throwable()).getStackTrace()[1];
            Log.println(Log.VERBOSE, LOG_TAG, String.format("[%s][%s][%s]%s",
                            trace.getFileName(),
                            trace.getMethodName(),
                            trace.getLineNumber(),
                            msg)
            );
        }
    }

    public static void d(String msg) {
        if (DEVELOP_MODE && !TextUtils.isEmpty(msg)) {
            // Same caller lookup as v; only the priority differs.
            StackTraceElement trace = (new Throwable()).getStackTrace()[1];
            Log.println(Log.DEBUG, LOG_TAG, String.format("[%s][%s][%s]%s",
                            trace.getFileName(),
                            trace.getMethodName(),
                            trace.getLineNumber(),
                            msg)
            );
        }
    }

    public static void i(String msg) {
        if (DEVELOP_MODE && !TextUtils.isEmpty(msg)) {
            StackTraceElement trace = (new Throwable()).getStackTrace()[1];
            Log.println(Log.INFO, LOG_TAG, String.format("[%s][%s][%s]%s",
                            trace.getFileName(),
                            trace.getMethodName(),
                            trace.getLineNumber(),
                            msg)
            );
        }
    }

    public static void w(String msg) {
        if (DEVELOP_MODE && !TextUtils.isEmpty(msg)) {
            StackTraceElement trace = (new Throwable()).getStackTrace()[1];
            Log.println(Log.WARN, LOG_TAG, String.format("[%s][%s][%s]%s",
                            trace.getFileName(),
                            trace.getMethodName(),
                            trace.getLineNumber(),
                            msg)
            );
        }
    }

    public static void e(String msg) {
        if (DEVELOP_MODE && !TextUtils.isEmpty(msg)) {
            // Errors are dropped too while the flag is off.
            StackTraceElement trace = (new Throwable()).getStackTrace()[1];
            Log.println(Log.ERROR, LOG_TAG, String.format("[%s][%s][%s]%s",
                            trace.getFileName(),
                            trace.getMethodName(),
                            trace.getLineNumber(),
                            msg)
            );
        }
    }


}
