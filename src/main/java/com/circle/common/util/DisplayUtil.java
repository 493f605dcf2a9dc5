package com.circle.common.util;

import com.circle.common.app.BaseApplication;

/**
 * Converts sizes with the screen density of the application context.
 */
public class DisplayUtil {

    public static int dip2px(float dpValue) {
        float density = BaseApplication.getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
