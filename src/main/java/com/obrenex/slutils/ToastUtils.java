/*
 * Shows short, long or centred toasts of the application context, posting each onto the UI thread
 * through ThreadUtils so callers may call from any thread. Every public method funnels into show,
 * which either uses the platform's standard toast or builds a white-text view on a rounded
 * coloured background.
 */
package com.obrenex.slutils;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/** Toasts shown on the main thread. */
public class ToastUtils {

    public static void showShort(String msg) {
        show(msg, Toast.LENGTH_SHORT, false, 0, null);
    }

    public static void showLong(String msg) {
        show(msg, Toast.LENGTH_LONG, false, 0, null);
    }

    public static void showCenter(String msg) {
        show(msg, Toast.LENGTH_SHORT, true, 0, null);
    }

    /** A centred toast on a rounded background of the given colour, padded left, top, right, bottom. */
    public static void showCenter(String msg, int bgColor, int[] padding) {
        show(msg, Toast.LENGTH_SHORT, true, bgColor, padding);
    }

    private static void show(final String msg, final int duration, final boolean center,
                             final int bgColor, final int[] padding) {
        // A null or empty message shows nothing, and nothing is posted.
        if (TextUtils.isEmpty(msg)) return;
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast toast;
                // The custom view is built only when padding is given; with a null padding the
                // colour is ignored and a standard toast shows. The padding array must hold at
                // least four entries, in left, top, right, bottom order.
                if (padding != null) {
                    TextView text = new TextView(AppGlobals.getApplication());
                    text.setText(msg);
                    text.setTextColor(0xFFFFFFFF);
                    text.setPadding(padding[0], padding[1], padding[2], padding[3]);
                    GradientDrawable bg = new GradientDrawable();
                    bg.setColor(bgColor);
                    // The corner radius is 4 dp, converted to pixels because GradientDrawable
                    // takes pixels.
                    bg.setCornerRadius(PixUtils.dp2px(4));
                    text.setBackground(bg);
                    toast = new Toast(AppGlobals.getApplication());
                    toast.setView(text);
                    toast.setDuration(duration);
                } else {
                    toast = Toast.makeText(AppGlobals.getApplication(), msg, duration);
                }
                // Centring works for both branches, with no offset from the middle.
                if (center) toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });
    }
}
