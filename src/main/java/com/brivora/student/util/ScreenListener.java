/*
 * Wraps one BroadcastReceiver, registered in code, that forwards screen-on, screen-off and unlock
 * actions to a ScreenStateListener. begin stores the listener and registers the receiver only
 * once. unregisterListener removes the receiver, after which begin can register again.
 */
package com.brivora.student.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Reports screen on, screen off and unlock (user present) broadcasts while registered.
 */
public class ScreenListener {

    private final Context context;
    private ScreenStateListener listener;
    /**
     * Non-null exactly while the receiver is registered with context.
     */
    private BroadcastReceiver receiver;

    public ScreenListener(Context context) {
        this.context = context;
    }

    /**
     * Registers for the three broadcasts; call unregisterListener when done.
     */
    public void begin(ScreenStateListener screenStateListener) {
        listener = screenStateListener;
        // A second begin only swaps the listener. The receiver reads the field at each broadcast,
        // so no duplicate registration happens.
        if (receiver != null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (Intent.ACTION_SCREEN_ON.equals(action)) {
                    listener.onScreenOn();
                } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                    listener.onScreenOff();
                } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                    listener.onUserPresent();
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        // Screen on and off broadcasts are delivered only to receivers registered in code like
        // this one, not to receivers declared in the manifest.
        context.registerReceiver(receiver, filter);
    }

    public void unregisterListener() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            // Cleared so that a later unregister does nothing and a later begin registers anew.
            receiver = null;
        }
    }

    public interface ScreenStateListener {
        void onScreenOn();

        void onScreenOff();

        void onUserPresent();
    }
}
