// Stand-in for NiceVideoPlayer (com.xiao.nicevideoplayer): its small helpers.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * dp to pixel conversion and the app's version name.
 */
public class NiceUtil {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The versionName of the app's package, or "" when it has none. */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
