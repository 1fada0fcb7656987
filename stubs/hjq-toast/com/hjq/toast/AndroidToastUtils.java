// Stand-in for the hjq toast library's AndroidToastUtils (not served by any registry): only the
// members the app calls. Written from its callers (gwyc ToastUtils).
package com.hjq.toast;

import android.app.Application;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * Toasts that do not depend on the app's notification permission: the app checks the permission,
 * then sets this up with a style.
 */
public final class AndroidToastUtils {

    private static Application sApplication;
    private static IToastStyle sStyle;

    private AndroidToastUtils() {
    }

    /** Whether the system lets this app post notifications (and so show system toasts). */
    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static void init(Application application) {
        sApplication = application;
    }

    public static void initStyle(IToastStyle style) {
        sStyle = style;
    }

    static Application getApplication() {
        return sApplication;
    }

    static IToastStyle getStyle() {
        return sStyle;
    }
}
