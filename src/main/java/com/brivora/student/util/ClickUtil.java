/*
 * Filters repeat taps using one static timestamp that all callers share.
 */
package com.brivora.student.util;

/**
 * 防止多次点击穿透
 */
public class ClickUtil {

    public static long lastClickTime;

    /**
     * 判断是否是快速点击
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // A gap of 0 to 500 ms counts as fast and leaves the timestamp unchanged; a negative gap
        // counts as a new click.
        if (0 <= timeD && timeD <= 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
