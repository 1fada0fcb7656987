/*
 * Short and long toasts share one path that checks the text and the application before showing.
 */
package com.telneria.xfh.utils;

import android.widget.Toast;

import com.telneria.xfh.ui.main.XfhSdkManager;

/** Toasts over the module's application (XfhSdkManager); an empty text shows nothing. */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    private static void show(CharSequence text, int duration) {
        // When XfhSdkManager gives no application, nothing is shown instead of calling makeText
        // without a context.
        if (text == null || text.length() == 0 || XfhSdkManager.getInstance().getApplication() == null) return;
        Toast.makeText(XfhSdkManager.getInstance().getApplication(), text, duration).show();
    }
}
