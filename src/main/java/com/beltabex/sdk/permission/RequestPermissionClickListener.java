/*
 * Button handler that dismisses the activity's permission dialog and then asks the system for the
 * permissions the activity still needs.
 */
package com.beltabex.sdk.permission;

import android.view.View;

import androidx.core.app.ActivityCompat;

/**
 * 申请权限的监听类
 */
class RequestPermissionClickListener implements View.OnClickListener {
    final BeltaBexPermissionActivity activity;

    RequestPermissionClickListener(BeltaBexPermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed only when present and showing, so a click with no dialog up goes
        // straight to the system request.
        if (null != activity.permissionDialog && activity.permissionDialog.isShowing()) {
            activity.permissionDialog.dismiss();
        }

        String[] permissions = activity.getPermissionsToRequest();
        // Request code 2 marks this batch in the activity's permission-result callback.
        ActivityCompat.requestPermissions(activity, permissions, 2);
    }
}
