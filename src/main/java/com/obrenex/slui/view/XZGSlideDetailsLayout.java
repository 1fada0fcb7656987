package com.obrenex.slui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A page with its details below: the first child is the page (CLOSE, shown at first), the second
 * the details, which smoothOpen slides up over the page (OPEN) and smoothClose slides back down.
 * The listener hears each change once it is done. setCanScroll records whether a drag may switch
 * them; no drag gesture is handled here.
 */
public class XZGSlideDetailsLayout extends FrameLayout {

    public enum Status {OPEN, CLOSE}

    public interface OnSlideDetailsListener {
        void onStatucChanged(Status status);
    }

    private Status status = Status.CLOSE;
    private boolean canScroll = true;
    private OnSlideDetailsListener listener;

    public XZGSlideDetailsLayout(Context context) {
        this(context, null);
    }

    public XZGSlideDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View details = getChildAt(1);
        if (details != null && status == Status.CLOSE) details.setTranslationY(getHeight());
    }

    public void setOnSlideDetailsListener(OnSlideDetailsListener listener) {
        this.listener = listener;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public Status getStatus() {
        return status;
    }

    public void smoothOpen(boolean smooth) {
        switchTo(Status.OPEN, smooth);
    }

    public void smoothClose(boolean smooth) {
        switchTo(Status.CLOSE, smooth);
    }

    private void switchTo(final Status target, boolean smooth) {
        if (status == target || getChildCount() < 2) return;
        status = target;
        float y = target == Status.OPEN ? 0 : getHeight();
        View details = getChildAt(1);
        if (smooth) {
            details.animate().translationY(y).setDuration(300).withEndAction(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) listener.onStatucChanged(target);
                }
            }).start();
        } else {
            details.setTranslationY(y);
            if (listener != null) listener.onStatucChanged(target);
        }
    }
}
