package com.circle.common.app;

import android.app.Application;
import android.content.Context;

/**
 * The application class. Gives the application context to code that has none of its own
 * (toasts, preferences, resources).
 */
public class BaseApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
