/*
 * Shows short toasts, either centred through the application context or at the default position on
 * a given context.
 */
package com.telneria.commonHrm.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.telneria.commonHrm.base.BaseApplication;

public class ToastUtils {

    /** A short toast in the middle of the screen; empty text shows nothing. */
    public static void showCenterToast(String msg) {
        showLocalCenterToast(msg);
    }

    public static void showLocalCenterToast(String msg) {
        // BaseApplication.application is null until the application sets it; until then nothing is
        // shown.
        if (TextUtils.isEmpty(msg) || BaseApplication.application == null) {
            return;
        }
        Toast toast = Toast.makeText(BaseApplication.application, msg, Toast.LENGTH_SHORT);
        // Centres the toast with no offset.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showLocalToast(Context context, String msg) {
        if (TextUtils.isEmpty(msg) || context == null) {
            return;
        }
        // Uses the caller's context and the default position.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
