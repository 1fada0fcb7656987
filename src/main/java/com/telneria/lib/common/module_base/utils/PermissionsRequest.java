/*
 * Hands location permission checks and requests to the company-car module's class of the same
 * name. The callback interface extends that module's callback, so an implementation of it can be
 * passed straight to the delegate.
 */
package com.telneria.lib.common.module_base.utils;

import android.content.Context;

/** The xsz pages' permission checks, on the company-car module's PermissionsRequest. */
public class PermissionsRequest {

    /**
     * Checks the location permission alone, through the delegate's PURE_LOCATION check.
     */
    public static boolean hasPermission_LOCATION(Context context) {
        return com.telneria.gwyc.sdk.utils.request.PermissionsRequest.hasPermission_PURE_LOCATION(context);
    }

    public static void requestPermission_LOCATION_READEXTERNALSTORAGE(PermissionRequestCallback callback) {
        com.telneria.gwyc.sdk.utils.request.PermissionsRequest.requestPermission_LOCATION_READEXTERNALSTORAGE(callback);
    }

    /**
     * Empty: it only renames the delegate's callback, so both requests and callbacks keep the
     * delegate's behaviour.
     */
    public interface PermissionRequestCallback extends com.telneria.gwyc.sdk.utils.request.PermissionsRequest.PermissionRequestCallback {
    }
}
