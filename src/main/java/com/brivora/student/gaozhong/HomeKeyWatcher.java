package com.brivora.student.gaozhong;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Tells when the Home key is pressed (or held, which opens the recent apps), from the system's
 * ACTION_CLOSE_SYSTEM_DIALOGS broadcast and its "reason" extra, while watching.
 */
public class HomeKeyWatcher {

    private static final String KEY_REASON = "reason";
    private static final String REASON_HOME_KEY = "homekey";
    private static final String REASON_RECENT_APPS = "recentapps";

    private final Context context;
    private final BroadcastReceiver receiver;
    private OnHomePressedListener listener;
    private boolean watching;

    public HomeKeyWatcher(Context context) {
        this.context = context;
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String reason = intent.getStringExtra(KEY_REASON);
                if (listener == null || reason == null) {
                    return;
                }
                if (REASON_HOME_KEY.equals(reason)) {
                    listener.onHomePressed();
                } else if (REASON_RECENT_APPS.equals(reason)) {
                    listener.onHomeLongPressed();
                }
            }
        };
    }

    public void setOnHomePressedListener(OnHomePressedListener listener) {
        this.listener = listener;
    }

    /**
     * Starts watching; a second call while watching does nothing.
     */
    public void startWatch() {
        if (!watching) {
            context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
            watching = true;
        }
    }

    public void stopWatch() {
        if (watching) {
            context.unregisterReceiver(receiver);
            watching = false;
        }
    }

    public interface OnHomePressedListener {
        void onHomePressed();

        void onHomeLongPressed();
    }
}
