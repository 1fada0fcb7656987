/*
 * NestedScrollView that reports its new vertical offset to one optional listener each time the
 * scroll position changes, for callers that react to how far the content has moved.
 */
package com.telneria.gwyc.sdk.ui.activity.batchapply.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class StickHeaderScrollView extends NestedScrollView {

    private OnScrollListener mOnScrollListener;

    public StickHeaderScrollView(Context context) {
        super(context);
    }

    public StickHeaderScrollView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public StickHeaderScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static interface OnScrollListener {
        public void onScroll(int scrollY);
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.mOnScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollListener != null) {
            // Only the new top offset t is passed on; the horizontal and previous positions are
            // dropped.
            mOnScrollListener.onScroll(t);
        }
    }
}
