package com.example.kpswitchconflictutils.keyboard.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Watches the soft keyboard through the layout of the activity's content view: when the keyboard
 * comes up, the panel gives way to it and takes its height for the next time it is shown.
 */
public class KeyboardUtil {

    public static ViewTreeObserver.OnGlobalLayoutListener attach(Activity activity, final View panel) {
        final View content = activity.findViewById(android.R.id.content);
        ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                content.getWindowVisibleDisplayFrame(visible);
                int keyboardHeight = content.getRootView().getHeight() - visible.bottom;
                if (panel != null && keyboardHeight > content.getRootView().getHeight() / 5) {
                    ViewGroup.LayoutParams params = panel.getLayoutParams();
                    if (params != null && params.height != keyboardHeight) {
                        params.height = keyboardHeight;
                        panel.setLayoutParams(params);
                    }
                    panel.setVisibility(View.GONE);
                }
            }
        };
        content.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        return listener;
    }

    public static void detach(Activity activity, ViewTreeObserver.OnGlobalLayoutListener listener) {
        if (activity == null || listener == null) return;
        activity.findViewById(android.R.id.content).getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }
}
