/*
 * Wraps RxPermissions in a builder: with() binds an activity, permission() sets the names, and
 * request() asks for them and sorts each answer into granted and refused lists. Callbacks run once
 * the whole request has finished. Separate static helpers check one permission and open the app's
 * settings page.
 */
package com.telneria.xxf.utils.permissions;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

/** Asks for runtime permissions and reports which were granted and which refused. */
public final class XXPermissions {

    /** The request code the app's settings page returns with. */
    public static final int REQUEST_CODE = 1025;

    private final FragmentActivity mActivity;
    /**
     * Holds no names until permission() is called.
     */
    private String[] mPermissions = new String[0];

    private XXPermissions(FragmentActivity activity) {
        mActivity = activity;
    }

    public static XXPermissions with(FragmentActivity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String[] permissions) {
        mPermissions = permissions;
        return this;
    }

    @SuppressLint("CheckResult")
    public void request(OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        // A one-element array because the lambdas below may change its contents but cannot
        // reassign a local variable.
        boolean[] never = {false};
        // requestEach emits one result per permission; the lists fill as results arrive and are
        // reported only on completion.
        new RxPermissions(mActivity).requestEach(mPermissions).subscribe(p -> {
            if (p.granted) granted.add(p.name);
            else {
                denied.add(p.name);
                // A refusal with no rationale to show is taken as refused for good.
                if (!p.shouldShowRequestPermissionRationale) never[0] = true;
            }
        }, e -> callback.onDenied(denied, false), () -> {
            // With a mix, onGranted with all false runs and then onDenied; when every name is
            // granted, only onGranted runs, with all true.
            if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
            if (!denied.isEmpty()) callback.onDenied(denied, never[0]);
        });
    }

    public static boolean isGranted(Context context, String permission) {
        return context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Opens the app's settings page, where the user may grant what was refused for good. */
    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        if (activity == null) return;
        // The package URI points the settings page at this app.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
