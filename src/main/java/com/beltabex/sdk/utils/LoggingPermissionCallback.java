/*
 * Adapts the storage permission result to a BeltaBexReqPermissinListener. Each outcome is logged,
 * then forwarded as onFail with a fixed message or as onSuccess. A null listener causes only an
 * error log, so the caller receives no result.
 */
package com.beltabex.sdk.utils;

import com.beltabex.sdk.listener.BeltaBexReqPermissinListener;
import com.beltabex.sdk.permission.BeltaBexPermissionsRequest;

class LoggingPermissionCallback implements BeltaBexPermissionsRequest.PermissionRequestCallback {

    final BeltaBexPermissionUtil permissionUtil;
    final BeltaBexReqPermissinListener listener;

    LoggingPermissionCallback(BeltaBexPermissionUtil permissionUtil,
                              BeltaBexReqPermissinListener listener) {
        this.permissionUtil = permissionUtil;
        this.listener = listener;
    }

    @Override
    public void onDenied() {
        if (listener != null) {
            // Logs appear only while BeltaBexHttpConfig is enabled.
            BeltaBexLogUtil.logInfo("SlPermissionUtil-->", "用户拒绝了获取权限");
            listener.onFail("用户拒绝了获取权限");
        } else {
            BeltaBexLogUtil.logError("SlPermissionUtil-->", "回调监听不能为空！");
        }
    }

    @Override
    public void onGranted() {
        if (listener != null) {
            // The grant path mirrors onDenied: an info log, then onSuccess.
            BeltaBexLogUtil.logInfo("SlPermissionUtil-->", "用户允许获取权限");
            listener.onSuccess();
        } else {
            BeltaBexLogUtil.logError("SlPermissionUtil-->", "回调监听不能为空！");
        }
    }

}
