/*
 * Adapts BeltaBexPermissionsRequest's callback to a BeltaBexReqPermissinListener for
 * requestPermissions, logging each outcome. A denial calls onFail with a fixed message and a grant
 * calls onSuccess. With a null listener it only logs an error, and nobody is notified.
 */
package com.beltabex.sdk.utils;

import com.beltabex.sdk.listener.BeltaBexReqPermissinListener;
import com.beltabex.sdk.permission.BeltaBexPermissionsRequest;

class LoggedPermissionCallback implements BeltaBexPermissionsRequest.PermissionRequestCallback {

    final BeltaBexPermissionUtil permissionUtil;
    final BeltaBexReqPermissinListener listener;

    LoggedPermissionCallback(BeltaBexPermissionUtil permissionUtil,
                             BeltaBexReqPermissinListener listener) {
        this.permissionUtil = permissionUtil;
        this.listener = listener;
    }

    /**
     * 拒绝权限
     */
    @Override
    public void onDenied() {
        // The info log runs before the listener call, so the entry is written even if the listener
        // throws.
        if (listener != null) {
            BeltaBexLogUtil.logInfo("SlPermissionUtil-->", "用户拒绝了获取权限");
            listener.onFail("用户拒绝了获取权限");
        } else {
            BeltaBexLogUtil.logError("SlPermissionUtil-->", "回调监听不能为空！");
        }
    }

    /**
     * 允许权限
     */
    @Override
    public void onGranted() {
        if (listener != null) {
            BeltaBexLogUtil.logInfo("SlPermissionUtil-->", "用户允许获取权限");
            listener.onSuccess();
        } else {
            BeltaBexLogUtil.logError("SlPermissionUtil-->", "回调监听不能为空！");
        }
    }
}
