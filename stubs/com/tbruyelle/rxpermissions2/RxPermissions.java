// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2): asks Android for runtime permissions
// through a headless support Fragment and emits whether all were granted.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.subjects.PublishSubject;

/**
 * new RxPermissions(activity).request(permissions...) gives an Observable of one Boolean: true when
 * every permission is granted, after asking the user for the missing ones.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissions";

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(new Callable<ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> call() {
                boolean all = true;
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                        all = false;
                    }
                }
                if (all) {
                    return Observable.just(true);
                }
                PermissionsFragment fragment = fragment();
                PublishSubject<Boolean> subject = PublishSubject.create();
                fragment.subject = subject;
                fragment.requestPermissions(permissions, PermissionsFragment.REQUEST_CODE);
                return subject;
            }
        });
    }

    private PermissionsFragment fragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /**
     * Holds no view. It receives the result of the permission request and passes it on.
     */
    public static class PermissionsFragment extends Fragment {
        static final int REQUEST_CODE = 42;
        PublishSubject<Boolean> subject;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || subject == null) {
                return;
            }
            // An empty result means the request was interrupted, which counts as not granted.
            boolean all = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    all = false;
                }
            }
            PublishSubject<Boolean> s = subject;
            subject = null;
            s.onNext(all);
            s.onComplete();
        }
    }
}
