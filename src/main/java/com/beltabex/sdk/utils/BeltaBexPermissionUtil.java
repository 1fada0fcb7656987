/*
 * Singleton entry point for runtime permission requests. Each method first asks
 * BeltaBexPermissionsRequest whether the permissions are already held and requests them only when
 * they are not, wrapping the caller's listener in one of four callback classes. When the
 * permissions are already held, no request is made and the listener is never called. The phone and
 * location paths use callbacks that call the listener without a null check; the storage and
 * custom-list paths use callbacks that log and tolerate a null listener.
 */
package com.beltabex.sdk.utils;

import android.content.Context;

import com.beltabex.sdk.listener.BeltaBexReqPermissinListener;
import com.beltabex.sdk.permission.BeltaBexPermissionsRequest;

public class BeltaBexPermissionUtil {

    private static BeltaBexPermissionUtil instance;
    private final String logTag = "SlPermissionUtil-->";

    public BeltaBexPermissionUtil() {
    }

    public static BeltaBexPermissionUtil getInstance() {
        synchronized (BeltaBexPermissionUtil.class) {
            if (instance == null) {
                instance = new BeltaBexPermissionUtil();
            }
            return instance;
        }
    }

    public void requestPermissionOne(Context context, BeltaBexReqPermissinListener listener) {
        if (!BeltaBexPermissionsRequest.hasPhonePermissions(context)) {
            // The listener must be non-null here, because SilentPermissionCallback calls it
            // directly.
            BeltaBexPermissionsRequest.requestPhonePermissions(context, new SilentPermissionCallback(this, listener));
        }
    }

    public void requestPermissionTwo(Context context, BeltaBexReqPermissinListener listener) {
        if (!BeltaBexPermissionsRequest.hasStoragePermissions(context)) {
            BeltaBexPermissionsRequest.requestStoragePermissions(context, new LoggingPermissionCallback(this, listener));
        }
    }

    public void requestPermissionThree(Context context, BeltaBexReqPermissinListener listener) {
        if (!BeltaBexPermissionsRequest.hasLocationPermissions(context)) {
            // Same precondition: QuietPermissionCallback calls the listener without a null check.
            BeltaBexPermissionsRequest.requestLocationPermissions(context, new QuietPermissionCallback(this, listener));
        }
    }

    /**
     * Permissions, names and intro ids are passed unchanged to BeltaBexPermissionsRequest.
     */
    public void requestPermissions(Context context, String[] permissions, String[] permissionNames, int[] permissionIntro, BeltaBexReqPermissinListener listener) {
        if (!BeltaBexPermissionsRequest.hasPermissions(context, permissions)) {
            BeltaBexPermissionsRequest.requestPermissions(context, permissions, permissionNames, permissionIntro, new LoggedPermissionCallback(this, listener));
        }
    }
}
