/*
 * Shows toasts through one shared instance. The s forms without a context use the application
 * context from BaseApplication. Every form goes through show, which does nothing for a null
 * context or an empty message.
 */
package com.lansavio.base.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.lansavio.base.BaseApplication;

/** Short ({@code s}) and long ({@code l}) toasts; the boolean form shows the toast centred when true. */
public class ToastUtils {

    private static final ToastUtils INSTANCE = new ToastUtils();

    public static ToastUtils getInstance() {
        return INSTANCE;
    }

    public void s(String msg) {
        show(BaseApplication.getInstance().getContext(), msg, Toast.LENGTH_SHORT, false);
    }

    public void s(String msg, boolean center) {
        show(BaseApplication.getInstance().getContext(), msg, Toast.LENGTH_SHORT, center);
    }

    public void s(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT, false);
    }

    public void l(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG, false);
    }

    private static void show(Context context, String msg, int duration, boolean center) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // The application context means the toast holds no reference to an activity that may close
        // while it is showing.
        Toast toast = Toast.makeText(context.getApplicationContext(), msg, duration);
        if (center) {
            // Offsets 0, 0 place it at the exact centre instead of the default position near the
            // bottom.
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }
}
