/*
 * A RecyclerView scroll listener that passes each scroll and state event on to an
 * OnPageChangeListener unchanged, and reports a page choice only once scrolling stops. On each
 * idle state it asks the SnapHelper which child is snapped and compares that child's adapter
 * position with the last one reported.
 */
package com.obrenex.slui.view.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * Turns the scrolling of a list paged by a SnapHelper into page changes: when the list comes to
 * rest on another page than before, onPageSelected gets its position.
 */
public class PageChangeListenerHelper extends RecyclerView.OnScrollListener {

    public interface OnPageChangeListener {
        void onScrolled(RecyclerView recyclerView, int dx, int dy);

        void onScrollStateChanged(RecyclerView recyclerView, int newState);

        void onPageSelected(int position);
    }

    private final SnapHelper snapHelper;
    private final OnPageChangeListener listener;
    /**
     * Last reported page. Starting at NO_POSITION makes the first snapped page after any settle
     * count as a change.
     */
    private int position = RecyclerView.NO_POSITION;

    public PageChangeListenerHelper(SnapHelper snapHelper, OnPageChangeListener listener) {
        this.snapHelper = snapHelper;
        this.listener = listener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        listener.onScrolled(recyclerView, dx, dy);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        listener.onScrollStateChanged(recyclerView, newState);
        // The page is only judged at SCROLL_STATE_IDLE, so flings and drags that pass several
        // pages give one call for the page they stop on.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.getLayoutManager() != null) {
            View snapView = snapHelper.findSnapView(recyclerView.getLayoutManager());
            // No snapped child, for example in an empty list, gives NO_POSITION, which is never
            // reported.
            int current = snapView == null ? RecyclerView.NO_POSITION : recyclerView.getLayoutManager().getPosition(snapView);
            // A settle back on the same page, say 2 then 2 again, does not call onPageSelected a
            // second time.
            if (current != RecyclerView.NO_POSITION && current != position) {
                position = current;
                listener.onPageSelected(current);
            }
        }
    }
}
