/*
 * Dialog button handler that dismisses the dialog and has the activity request one stored
 * permission again.
 */
package com.beltabex.sdk.permission;

import android.content.DialogInterface;

/**
 * 单个权限控件的监听
 */
class SinglePermissionDialogListener implements DialogInterface.OnClickListener {
    final String permission;
    final BeltaBexPermissionActivity activity;
    SinglePermissionDialogListener(BeltaBexPermissionActivity activity, String permission){
        this.activity = activity;
        this.permission = permission;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // The permission is wrapped in a one-element array, and request code 3 marks the result as
        // coming from this single-permission retry.
        activity.startRequest(new String[]{permission}, 3);
    }

}
