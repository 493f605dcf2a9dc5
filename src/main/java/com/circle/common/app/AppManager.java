package com.circle.common.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the activities that are alive (BaseActivity adds itself on create and removes itself on
 * destroy), so that all of them can be finished at once.
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    private final List<Activity> activities = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** Finishes every live activity. */
    public void finishAllActivity() {
        // finish() may lead to removeActivity, so work on a copy.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
