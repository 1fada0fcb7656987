/*
 * Shows short toasts with the context from UIUtils.getContext. Each toast is posted through
 * UIUtils.runOnMainThread, and null or empty text returns before anything is posted.
 */
package com.draredex.baselibrary.framework.toast;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.draredex.baselibrary.UIUtils;

/** Short toasts on the main thread; an empty message shows nothing. */
public class ToastUtil {

    public static void show(CharSequence msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        UIUtils.runOnMainThread(() -> Toast.makeText(UIUtils.getContext(), msg, Toast.LENGTH_SHORT).show());
    }

    public static void showBottom(CharSequence msg, int xOffset, int yOffset) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        UIUtils.runOnMainThread(() -> {
            Toast toast = Toast.makeText(UIUtils.getContext(), msg, Toast.LENGTH_SHORT);
            // Centred horizontally at the bottom, the offsets shift it in pixels from that spot;
            // for example, yOffset 200 lifts it 200 pixels above the bottom edge.
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, xOffset, yOffset);
            toast.show();
        });
    }
}
