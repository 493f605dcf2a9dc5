package com.brivora.student.util;

import android.Manifest;
import android.app.Activity;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

/**
 * Asks for the permissions that recording and evaluation need: the microphone and external
 * storage (the recordings are written there).
 */
public class PermissionsUtils {

    private static final int REQUEST_CODE = 100;

    private static final String[] PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    public static void requestPermissions(Activity activity) {
        ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CODE);
    }

    /**
     * The result comes back to the fragment's onRequestPermissionsResult.
     */
    public static void requestPermissions(Fragment fragment) {
        fragment.requestPermissions(PERMISSIONS, REQUEST_CODE);
    }
}
