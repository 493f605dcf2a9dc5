// Stand-in for NiceVideoPlayer (com.xiao.nicevideoplayer): its log helper.
package com.xiao.nicevideoplayer;

import android.util.Log;

/**
 * Writes to the Android log under the tag "NiceVideoPlayer".
 */
public class LogUtil {
    private static final String TAG = "NiceVideoPlayer";

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void i(String message) {
        Log.i(TAG, message);
    }
}
