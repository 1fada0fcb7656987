/*
 * Filters the requested permissions down to the ones not yet granted. When none are missing, it
 * answers at once. Otherwise it asks the system for only the missing ones under the caller's
 * request code. The listener is held from requestPermissions until the result comes back.
 */
package com.telneria.module_training.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for permissions on behalf of a screen: the listener hears at once when they are held,
 * else after the screen hands the answer on through onRequestPermissionsResult.
 */
public class PermissionsUtil {

    public interface OnPermissionsListener {
        void onPermissionsSuccess(int requestCode);

        void onPermissionsFailure(int requestCode);
    }

    private final Activity activity;
    /**
     * Only the latest listener is kept, so a second request before the first answers sends both
     * results to the newer listener.
     */
    private OnPermissionsListener listener;

    public PermissionsUtil(Activity activity) {
        this.activity = activity;
    }

    public void requestPermissions(int requestCode, String[] permissions, OnPermissionsListener listener) {
        this.listener = listener;
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // An empty permissions array also lands here, so the listener hears success straight away.
        if (missing.isEmpty()) {
            listener.onPermissionsSuccess(requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Before any request has been made, there is no one to tell.
        if (listener == null) {
            return;
        }
        // An empty result means the request was interrupted, so it counts as a failure.
        if (grantResults.length == 0) {
            listener.onPermissionsFailure(requestCode);
            return;
        }
        // A single denied permission fails the whole request; for example, granted plus denied
        // reports failure. The request code is passed through without being matched.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                listener.onPermissionsFailure(requestCode);
                return;
            }
        }
        listener.onPermissionsSuccess(requestCode);
    }
}
