/*
 * Keeps at most one modal progress dialog in static fields, together with the context that showed
 * it. show always dismisses the previous dialog first. hide acts only for the same context. The
 * delayed dismiss acts only if the same dialog is still the current one, which stops a late
 * dismissal from closing a newer dialog.
 */
package com.telneria.gwyc.sdk.newbase.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * One modal "please wait" dialog at a time: show replaces the one shown, hide closes it if it
 * belongs to that activity, dismiss closes it.
 */
public class WaitingDialog {

    private static Dialog sDialog;
    private static Context sOwner;

    public static void show(Context context, String message) {
        // A finishing activity gets no dialog, since a window shown for it can fail.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        dismiss();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // 16 dp in pixels, e.g. 32 px at density 2.0.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(context));
        if (!TextUtils.isEmpty(message)) {
            TextView text = new TextView(context);
            text.setText(message);
            layout.addView(text);
        }
        Dialog dialog = new Dialog(context);
        dialog.setContentView(layout);
        // The back key does not close it.
        dialog.setCancelable(false);
        dialog.show();
        sDialog = dialog;
        sOwner = context;
    }

    public static void hide(Context context) {
        // Compared by reference: only the exact context that showed the dialog closes it.
        if (sOwner == context) {
            dismiss();
        }
    }

    public static void dismiss(long delayMillis) {
        // e.g. dismiss(500) followed by a new show at 200 ms leaves the new dialog open.
        final Dialog target = sDialog;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (sDialog == target) {
                dismiss();
            }
        }, delayMillis);
    }

    public static void dismiss() {
        if (sDialog != null) {
            // A dismiss that throws, for instance when its window is gone, is caught so that the
            // fields below are still cleared.
            try {
                sDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        sDialog = null;
        sOwner = null;
    }
}
