/*
 * Wraps RxPermissions. check asks for all the given permissions at once and reports one combined
 * result to the listener, which succeeds only when every permission was granted.
 */
package com.lansavio.base.utils;

import android.Manifest;
import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Asks for runtime permissions and reports whether all of them were granted.
 */
public class RxPermissionsUtil {

    /**
     * The camera permission and both external storage permissions, requested together.
     */
    public static final String[] CAMERA_STORAGE = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public interface OnPermissionRequestListener {
        void onSucceed();

        void onFailed();
    }

    public static void check(Activity activity, String[] permissions, OnPermissionRequestListener listener) {
        // The activity must be a FragmentActivity, as RxPermissions needs one; any other activity
        // fails this cast.
        new RxPermissions((FragmentActivity) activity).request(permissions).subscribe(granted -> {
            if (listener == null) return;
            if (granted) {
                listener.onSucceed();
            } else {
                listener.onFailed();
            }
        }, throwable -> {
            // An error in the request stream is reported as a failure; a null listener is skipped
            // here and in the result branch.
            if (listener != null) listener.onFailed();
        });
    }
}
