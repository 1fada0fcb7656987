/*
 * Extends RecyclerView with an empty-state view: an observer registered on the current adapter
 * calls checkIfEmpty on changes, which shows the empty view and hides the list when the adapter
 * has no items, and the reverse otherwise. It also lets the parent intercept touches again when a
 * gesture ends.
 */
package com.telneria.gwyc.sdk.utils.view.customsrollview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SlidingRecyclerView extends RecyclerView {
    private View emptyView;
    public SlidingRecyclerView(Context context) {
        super(context);
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {


        // On UP or CANCEL the parent may intercept again, undoing any disallow request made during
        // the gesture, so SlidingHeightView can take part in the next gesture.
        if (e.getAction() == MotionEvent.ACTION_CANCEL || e.getAction() == MotionEvent.ACTION_UP) {
            if (getParent() != null)
                getParent().requestDisallowInterceptTouchEvent(false);
        }

        return super.onInterceptTouchEvent(e);
    }


    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return super.onTouchEvent(e);
    }


    // observer that re-checks whether the list is empty
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkIfEmpty();
        }
    };
    public void checkIfEmpty() {
        // Does nothing until both an empty view and an adapter are set, so setEmptyView and
        // setAdapter each run it and whichever comes second applies it.
        if (emptyView != null && getAdapter() != null) {
            int size=getAdapter().getItemCount();
            final boolean emptyViewVisible = size == 0;
            emptyView.setVisibility(emptyViewVisible ? VISIBLE : GONE);
            setVisibility(emptyViewVisible ? GONE : VISIBLE);
        }
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkIfEmpty();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The observer moves from the old adapter to the new one, so changes to a replaced adapter
        // no longer toggle the empty view.
        final Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        checkIfEmpty();
    }

    @Override
    public void swapAdapter(Adapter adapter, boolean removeAndRecycleExistingViews) {
        // Same observer hand-over as setAdapter, since swapping also replaces the adapter.
        final Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(observer);
        }
        super.swapAdapter(adapter, removeAndRecycleExistingViews);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        checkIfEmpty();
    }



}
