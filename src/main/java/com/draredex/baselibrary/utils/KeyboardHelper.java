/*
 * Static helpers around InputMethodManager. showKeyboard posts a delayed focus-and-show onto the
 * view, and the hideKeyboard pair closes the keyboard for a view's window.
 * setVisibilityEventListener installs a global-layout watcher on the activity's content view; the
 * listener it returns must be handed to detach to stop the watching. The watcher keeps its own
 * last open state and calls back only when that state flips.
 */
package com.draredex.baselibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

/** Shows and hides the soft keyboard and reports when it opens or closes. */
public class KeyboardHelper {

    public interface KeyboardVisibilityEventListener {
        /** keyboardHeight is 0 when closed. */
        boolean onVisibilityChanged(boolean isOpen, int keyboardHeight);
    }

    /** Focuses view and opens the keyboard for it after delayMillis. */
    public static void showKeyboard(final View view, long delayMillis) {
        if (view == null) {
            return;
        }
        // The posted work runs on the view's UI thread after delayMillis, so focus and
        // showSoftInput happen there rather than in the caller's frame.
        view.postDelayed(() -> {
            view.requestFocus();
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        }, delayMillis);
    }

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hiding works through the window token, so any view in the same window closes the
            // keyboard.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideKeyboard(Activity activity) {
        if (activity != null) {
            View focus = activity.getCurrentFocus();
            // When nothing has focus, the decor view still supplies the activity's window token,
            // so the keyboard can be hidden anyway.
            hideKeyboard(focus != null ? focus : activity.getWindow().getDecorView());
        }
    }

    /**
     * Watches the activity's content: when the visible height shrinks by more than a quarter of
     * the screen, the keyboard counts as open. Returns the watcher, to hand to detach.
     */
    public static ViewTreeObserver.OnGlobalLayoutListener setVisibilityEventListener(Activity activity, final KeyboardVisibilityEventListener listener) {
        final View root = activity.findViewById(android.R.id.content);
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            // This starts as false, so layouts while the keyboard is closed report nothing until
            // the first open.
            private boolean wasOpen;

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                root.getWindowVisibleDisplayFrame(r);
                int screenHeight = root.getRootView().getHeight();
                // r.bottom is the bottom of the visible part of the window; the gap between it and
                // the root view's height is taken as the keyboard.
                int keyboardHeight = screenHeight - r.bottom;
                // With a root height of 2000 and r.bottom at 1200, the gap is 800, which is more
                // than 500, so the keyboard is open; with r.bottom at 1900, the 100 gap counts as
                // closed.
                boolean isOpen = keyboardHeight > screenHeight / 4;
                if (isOpen != wasOpen) {
                    wasOpen = isOpen;
                    // The boolean the listener returns is not used.
                    listener.onVisibilityChanged(isOpen, isOpen ? keyboardHeight : 0);
                }
            }
        };
        root.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        return layoutListener;
    }

    public static void detach(Activity activity, ViewTreeObserver.OnGlobalLayoutListener layoutListener) {
        if (activity != null && layoutListener != null) {
            // The listener is removed from the content view's tree observer, the same place
            // setVisibilityEventListener added it.
            activity.findViewById(android.R.id.content).getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }
}
