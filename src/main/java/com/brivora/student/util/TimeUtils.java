package com.brivora.student.util;

import android.text.TextUtils;

/**
 * Turns a sentence time of an audio text into milliseconds for MediaPlayer.
 */
public class TimeUtils {

    /**
     * Parses "HH:mm:ss.SSS", "mm:ss.SSS" or plain seconds, the seconds possibly with a fraction:
     * "00:01:02.5" gives 62500. An empty value gives 0.
     */
    public static long dateToStamp(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        String[] parts = time.trim().split(":");
        double seconds = 0;
        for (String part : parts) {
            seconds = seconds * 60 + Double.parseDouble(part);
        }
        return Math.round(seconds * 1000);
    }
}
