package com.telneria.xxf.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView nested in a scrolling page: it measures all its rows and does not scroll or
 * over-scroll by itself.
 */
public class NoPullRecycleView extends RecyclerView {

    public NoPullRecycleView(Context context) {
        super(context);
        init();
    }

    public NoPullRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setNestedScrollingEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
