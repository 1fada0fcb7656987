// Stand-in for hjq ToastUtils (com.hjq:toast, not served): the notification check and the set-up of
// the toast helper (application and style).
package com.hjq.toast;

import android.app.Application;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.hjq.toast.style.ToastQQStyle;

public class AndroidToastUtils {
    private static Application application;
    private static ToastQQStyle style;

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static void init(Application app) {
        application = app;
    }

    public static void initStyle(ToastQQStyle toastStyle) {
        style = toastStyle;
    }
}
