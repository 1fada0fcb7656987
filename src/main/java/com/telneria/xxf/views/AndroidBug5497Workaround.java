package com.telneria.xxf.views;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A full-screen activity does not shrink when the soft keyboard shows: this sets the content's
 * height to the part of the window the keyboard leaves visible.
 */
public class AndroidBug5497Workaround {

    private final View mChild;
    private final FrameLayout.LayoutParams mParams;
    private int mPreviousHeight;

    public static void assistActivity(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            new AndroidBug5497Workaround(content.getChildAt(0));
        }
    }

    private AndroidBug5497Workaround(View child) {
        mChild = child;
        mParams = (FrameLayout.LayoutParams) child.getLayoutParams();
        child.getViewTreeObserver().addOnGlobalLayoutListener(this::resize);
    }

    private void resize() {
        Rect visible = new Rect();
        mChild.getWindowVisibleDisplayFrame(visible);
        int usable = visible.bottom;
        if (usable == mPreviousHeight || usable <= 0) return;
        int full = mChild.getRootView().getHeight();
        mParams.height = full - usable > full / 4 ? usable : FrameLayout.LayoutParams.MATCH_PARENT;
        mChild.requestLayout();
        mPreviousHeight = usable;
    }
}
