/*
 * Handles cancellation of a permission dialog: it dismisses the dialog, tells the activity's
 * static permissionCallback the flow was closed, then finishes the activity.
 */
package com.beltabex.sdk.permission;

import android.content.DialogInterface;

/**
 * 权限取消的弹窗监听
 */
class CancelDialogListener implements DialogInterface.OnCancelListener {
    final BeltaBexPermissionActivity activity;

    CancelDialogListener(BeltaBexPermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
        // The null check is needed because permissionCallback is a static field that may not be
        // set; notifying before finish() lets the caller learn the outcome.
        if(BeltaBexPermissionActivity.permissionCallback != null) BeltaBexPermissionActivity.permissionCallback.onClose();
        activity.finish();
    }
}
