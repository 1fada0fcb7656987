/*
 * Dialog button handler that opens the system app-details settings screen for this package, so the
 * user can grant permissions there.
 */
package com.beltabex.sdk.permission;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * 权限设置界面的弹窗监听
 */
class OpenSettingsListener implements DialogInterface.OnClickListener {
    final BeltaBexPermissionActivity activity;

    OpenSettingsListener(BeltaBexPermissionActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        try {
            // The "package:" URI scheme is what the app-details settings action expects to
            // identify which app's page to show.
            Uri packageURI = Uri.parse("package:" + activity.getPackageName());
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",packageURI);
            // The result comes back to the activity's onActivityResult with request code 110.
            activity.startActivityForResult(intent, 110);
        } catch (Exception e) {
            e.printStackTrace();
            // If the settings screen cannot be started, the flow moves on to the next request
            // instead of leaving the user stuck on this step.
            activity.requestNext();
        }
    }
}
