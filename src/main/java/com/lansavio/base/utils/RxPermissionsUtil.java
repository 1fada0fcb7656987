package com.lansavio.base.utils;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Asks for a set of runtime permissions at once and reports whether all of them were granted.
 */
public class RxPermissionsUtil {

    public interface OnPermissionRequestListener {
        void onSucceed();

        void onFailed();
    }

    public static void check(FragmentActivity activity, String[] permissions, OnPermissionRequestListener listener) {
        if (activity == null) return;
        new RxPermissions(activity).request(permissions).subscribe(granted -> {
            if (listener == null) return;
            if (granted) listener.onSucceed();
            else listener.onFailed();
        }, e -> {
            if (listener != null) listener.onFailed();
        });
    }
}
