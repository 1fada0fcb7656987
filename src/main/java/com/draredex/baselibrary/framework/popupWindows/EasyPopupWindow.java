/*
 * Wraps a PopupWindow around an inflated layout and places it at absolute screen coordinates
 * worked out from an anchor view. The content, offsets, full width, listener and animation are all
 * set before show. show measures the content when its height is not fixed and computes the y
 * positions below and above the anchor. It flips to the other side when the requested one does not
 * fit, reports the final side to the listener, then shows the popup.
 */
package com.draredex.baselibrary.framework.popupWindows;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup over one layout, shown next to an anchor view: below it (Gravity.BOTTOM) or above it,
 * moved by the offsets; when there is no room on the asked side it goes to the other side and
 * tells its OnPositionFixListener.
 */
public class EasyPopupWindow extends PopupWindow {

    public interface OnPositionFixListener {
        /** isUp: the popup is shown above the anchor. */
        void onPositionFixClick(boolean isUp);
    }

    private final Context mContext;
    private int mOffsetX;
    private int mOffsetY;
    private boolean mFullWidth;
    private OnPositionFixListener mPositionFixListener;

    public EasyPopupWindow(Context context) {
        super(context);
        mContext = context;
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Focusable plus outside-touchable lets a touch outside the popup or the back key dismiss
        // it, and the transparent background leaves only the content visible.
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setContentView(int layoutId) {
        // Inflating with a null parent means the root's layout_width and layout_height are not
        // applied; the popup's own WRAP_CONTENT or MATCH_PARENT size decides instead.
        setContentView(LayoutInflater.from(mContext).inflate(layoutId, null));
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        return (V) getContentView().findViewById(viewId);
    }

    /**
     * Besides widening the window, this makes show use x = 0, ignoring both the anchor's x and
     * mOffsetX.
     */
    public void fullWidth() {
        mFullWidth = true;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void setOffsetX(int offsetX) {
        mOffsetX = offsetX;
    }

    public void setOffsetY(int offsetY) {
        mOffsetY = offsetY;
    }

    public void setPositionFixListener(OnPositionFixListener listener) {
        mPositionFixListener = listener;
    }

    public void animateFromTop() {
        setAnimationStyle(android.R.style.Animation_Dialog);
    }

    public void animateToTop() {
        setAnimationStyle(android.R.style.Animation_Dialog);
    }

    public void animateFromBottom() {
        setAnimationStyle(android.R.style.Animation_Dialog);
    }

    public void animateToBottom() {
        setAnimationStyle(android.R.style.Animation_Dialog);
    }

    /** Shows the popup below anchor for Gravity.BOTTOM, else above it. */
    public void show(View parent, View anchor, int gravity) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        View content = getContentView();
        int screenHeight = anchor.getResources().getDisplayMetrics().heightPixels;
        int height = getHeight();
        // By default the height is WRAP_CONTENT, a negative constant, so the content is measured
        // without limits to get its real pixel height.
        if (height <= 0) {
            content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            height = content.getMeasuredHeight();
        }
        // Example: the anchor is at y 1500 and 100 tall, the offset is 10, and the popup is 400
        // tall on a 1920-pixel screen. below = 1610 would end at 2010 > 1920, while above = 1500 -
        // 400 - 10 = 1090 ≥ 0, so a BOTTOM request moves up to y 1090.
        int below = location[1] + anchor.getHeight() + mOffsetY;
        int above = location[1] - height - mOffsetY;
        // Any gravity other than Gravity.BOTTOM asks for the position above the anchor.
        boolean up = gravity != Gravity.BOTTOM;
        if (!up && below + height > screenHeight && above >= 0) {
            up = true;
        } else if (up && above < 0) {
            up = false;
        }
        // The listener is told the final side, after any flip, before the popup appears.
        if (mPositionFixListener != null) {
            mPositionFixListener.onPositionFixClick(up);
        }
        int x = mFullWidth ? 0 : location[0] + mOffsetX;
        // With NO_GRAVITY, x and y are absolute screen coordinates; parent only supplies the
        // window token.
        showAtLocation(parent, Gravity.NO_GRAVITY, x, up ? above : below);
    }
}
