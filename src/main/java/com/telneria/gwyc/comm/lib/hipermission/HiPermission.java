/*
 * Checks which of the asked permissions are not yet granted, then either calls onFinish at once or
 * sends the rest to PermissionActivity to be asked. The callback travels through the static
 * PermissionActivity.sCallback field, set just before the activity starts, while the permission
 * names and style travel as intent extras. style and permissions only store values, so call them
 * before a check method.
 */
package com.telneria.gwyc.comm.lib.hipermission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions from any context: those not yet granted are requested through
 * PermissionActivity, and the callback hears each result.
 */
public class HiPermission {

    private final Context mContext;
    private int mStyle;
    private List<PermissionItem> mPermissions = new ArrayList<>();

    private HiPermission(Context context) {
        mContext = context;
    }

    public static HiPermission create(Context context) {
        return new HiPermission(context);
    }

    public HiPermission style(int styleRes) {
        mStyle = styleRes;
        return this;
    }

    public HiPermission permissions(List<PermissionItem> permissions) {
        mPermissions = permissions;
        return this;
    }

    /**
     * Each item's permission string is checked; with no items set the list is empty, so onFinish
     * runs at once.
     */
    public void checkMutiPermission(PermissionCallback callback) {
        List<String> names = new ArrayList<>();
        for (PermissionItem item : mPermissions) {
            names.add(item.getPermission());
        }
        request(names, callback);
    }

    public void checkSinglePermission(String permission, PermissionCallback callback) {
        List<String> names = new ArrayList<>();
        names.add(permission);
        request(names, callback);
    }

    private void request(List<String> names, PermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String name : names) {
            if (ContextCompat.checkSelfPermission(mContext, name) != PackageManager.PERMISSION_GRANTED) {
                missing.add(name);
            }
        }
        // Nothing missing: no screen opens, and onFinish is called without any onGuarantee calls.
        if (missing.isEmpty()) {
            if (callback != null) {
                callback.onFinish();
            }
            return;
        }
        // Set before startActivity so the result handler can find it; a second request made before
        // the first is answered replaces it.
        PermissionActivity.sCallback = callback;
        Intent intent = new Intent(mContext, PermissionActivity.class);
        intent.putExtra(PermissionActivity.EXTRA_PERMISSIONS, missing.toArray(new String[0]));
        intent.putExtra(PermissionActivity.EXTRA_STYLE, mStyle);
        // Needed because mContext may not be an activity, and starting an activity from another
        // context needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
