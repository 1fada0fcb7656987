package com.telneria.attendance.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.telneria.approval.ActivityLauncher;

/**
 * Offers to start an application (a leave, a missed clock-in ...) for an attendance that is
 * missing or abnormal: "去申请" opens the applications screen. The work stage, when given, is named in
 * the message.
 */
public class ApplyDialog extends AlertDialog {

    private ApplyDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context mContext;
        private final String mType;

        public Builder(Context context, String type) {
            mContext = context;
            mType = type;
        }

        public ApplyDialog create() {
            ApplyDialog dialog = new ApplyDialog(mContext);
            dialog.setTitle("发起申请");
            dialog.setMessage(TextUtils.isEmpty(mType) ? "考勤异常，可发起申请" : "考勤时段 " + mType + " 异常，可发起申请");
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", (d, w) -> d.dismiss());
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, "去申请", (d, w) -> ActivityLauncher.viewMyApplyActivity(mContext));
            return dialog;
        }
    }
}
