/*
 * Forwards a phone permission result straight to the listener, with no logging: a denial becomes
 * onFail with a fixed message and a grant becomes onSuccess. The listener must be non-null,
 * because neither method checks it.
 */
package com.beltabex.sdk.utils;

import com.beltabex.sdk.listener.BeltaBexReqPermissinListener;
import com.beltabex.sdk.permission.BeltaBexPermissionsRequest;

class SilentPermissionCallback implements BeltaBexPermissionsRequest.PermissionRequestCallback {

    final BeltaBexPermissionUtil permissionUtil;
    final BeltaBexReqPermissinListener listener;

    SilentPermissionCallback(BeltaBexPermissionUtil permissionUtil,
                             BeltaBexReqPermissinListener listener) {
        this.permissionUtil = permissionUtil;
        this.listener = listener;
    }

    @Override
    public void onDenied() {
        listener.onFail("用户拒绝了获取权限");
    }

    @Override
    public void onGranted() {
        listener.onSuccess();
    }

}
