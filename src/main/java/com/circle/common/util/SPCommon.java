/*
 * Reads and writes go to one private preferences file opened through BaseApplication's context.
 * These methods only work after the application's onCreate has set that context.
 */
package com.circle.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.circle.common.app.BaseApplication;

/**
 * Static access to the app's common SharedPreferences file.
 */
public class SPCommon {

    private static final String FILE_NAME = "sp_common";

    private static SharedPreferences prefs() {
        return BaseApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void setString(String key, String value) {
        // apply() saves to disk in the background. A read right after still sees the new value,
        // because it comes from memory.
        prefs().edit().putString(key, value).apply();
    }

    public static void setBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
