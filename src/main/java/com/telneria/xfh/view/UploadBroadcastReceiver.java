/*
 * Shows upload progress from broadcasts. The receiver owns one UploadDialog, filter() lists the
 * four actions to register it for, and onReceive maps each action to a step on the dialog. A start
 * resets the dialog and shows it, a next moves the bar, and anything else closes the dialog and
 * toasts the outcome.
 */
package com.telneria.xfh.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.telneria.xfh.constants.ApiUrl;
import com.telneria.xfh.utils.ToastUtils;

/** Follows a file upload's broadcasts (ApiUrl.ACTION_*_UPLOAD, "progress" 0-100) in an UploadDialog. */
public class UploadBroadcastReceiver extends BroadcastReceiver {
    private final UploadDialog dialog;

    public UploadBroadcastReceiver(Context context) {
        dialog = new UploadDialog(context);
    }

    public static IntentFilter filter() {
        IntentFilter f = new IntentFilter(ApiUrl.ACTION_START_UPLOAD);
        f.addAction(ApiUrl.ACTION_NEXT_UPLOAD);
        f.addAction(ApiUrl.ACTION_SUCC_UPLOAD);
        f.addAction(ApiUrl.ACTION_FAIL_UPLOAD);
        return f;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ApiUrl.ACTION_START_UPLOAD.equals(action)) {
            dialog.updateProgress(0);
            dialog.show();
        } else if (ApiUrl.ACTION_NEXT_UPLOAD.equals(action)) {
            // A missing extra falls back to the bar's current value, leaving progress unchanged.
            dialog.updateProgress(intent.getIntExtra("progress", dialog.getProgress()));
        } else {
            dialog.dismiss();
            // Only ACTION_SUCC_UPLOAD gets the first toast text; every other action reaching this
            // branch gets the second.
            ToastUtils.showShort(ApiUrl.ACTION_SUCC_UPLOAD.equals(action) ? "上传成功" : "上传失败");
        }
    }
}
