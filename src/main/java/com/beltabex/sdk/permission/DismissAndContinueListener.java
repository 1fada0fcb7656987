/*
 * Dialog button handler that dismisses the dialog and moves the activity on to its next pending
 * permission request.
 */
package com.beltabex.sdk.permission;

import android.content.DialogInterface;

/**
 * 继续申请权限的弹窗监听
 */
class DismissAndContinueListener implements DialogInterface.OnClickListener {
    final BeltaBexPermissionActivity activity;

    DismissAndContinueListener(BeltaBexPermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissing first keeps this dialog off the screen while requestNext shows the next step.
        dialog.dismiss();
        //已经拒绝后弹出的弹窗点击继续后，走下一个申请流程
        activity.requestNext();
    }
}
