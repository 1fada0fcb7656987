/*
 * Reports each RecyclerView scroll state change, with a current item position, to the one listener
 * set through setListener.
 */
package com.telneria.xwelfare.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** A LinearLayoutManager that tells its listener each scroll state with the first fully shown item. */
public class IndicatorLayoutManager extends LinearLayoutManager {
    public interface OnRecycleViewScrollStateChange {
        void onStateChange(int state, int currentPosition);
    }

    private OnRecycleViewScrollStateChange listener;

    public IndicatorLayoutManager(Context context) {
        super(context);
    }

    public void setListener(OnRecycleViewScrollStateChange listener) {
        this.listener = listener;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        int position = findFirstCompletelyVisibleItemPosition();
        // With no item fully visible (-1), the first partly visible item is used instead, which is
        // itself -1 when nothing is laid out.
        if (listener != null) listener.onStateChange(state, position < 0 ? findFirstVisibleItemPosition() : position);
    }
}
