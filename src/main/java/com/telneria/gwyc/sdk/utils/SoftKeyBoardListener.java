/*
 * Detects the soft keyboard opening and closing from changes in the visible height of the decor
 * view's window, checked on every global layout pass. The first pass only records a baseline.
 * After that, a shrink or growth of more than 200 px is reported and becomes the new baseline,
 * while smaller changes are ignored and leave the baseline as it is.
 */
package com.telneria.gwyc.sdk.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Watches the window's visible height: a drop of more than 200 px reports the keyboard shown, a
 * rise of as much reports it hidden (with the height change).
 */
public class SoftKeyBoardListener {

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    private final View rootView;
    private int visibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    public SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int height = r.height();
            // Example: with a baseline of 1800, the keyboard opening to 1000 calls
            // keyBoardShow(800) and sets the baseline to 1000; going back to 1800 calls
            // keyBoardHide(800).
            if (visibleHeight == 0) {
                visibleHeight = height;
            } else if (visibleHeight - height > 200) {
                if (listener != null) {
                    listener.keyBoardShow(visibleHeight - height);
                }
                visibleHeight = height;
            } else if (height - visibleHeight > 200) {
                if (listener != null) {
                    listener.keyBoardHide(height - visibleHeight);
                }
                visibleHeight = height;
            }
        });
    }

    public void setListener(OnSoftKeyBoardChangeListener listener) {
        this.listener = listener;
    }
}
