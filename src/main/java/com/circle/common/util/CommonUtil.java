package com.circle.common.util;

/**
 * Small helpers shared by the screens.
 */
public class CommonUtil {

    private static final long MIN_CLICK_INTERVAL_MS = 500;
    private static long lastClickTime;

    /**
     * True when called again within 500 ms of the previous call (a double tap), so the click
     * should be ignored. Every call counts as a click.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < MIN_CLICK_INTERVAL_MS;
        lastClickTime = now;
        return fast;
    }
}
