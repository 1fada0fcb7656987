/*
 * Works with PagerGridLayoutManager to settle the list on page boundaries. After a scroll,
 * findSnapView picks the first cell of either the current or the following page, whichever edge is
 * closer. calculateDistanceToFinalSnap then gives the distance that brings that cell's leading
 * edge to the padding. On a fling, findTargetSnapPosition either declines or names the first cell
 * of a page.
 */
package com.maning.calendarlibrary.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * Brings a PagerGridLayoutManager's list to rest on a page: a fling faster than the threshold
 * turns one page, anything slower settles on the nearer page.
 */
public class PagerGridSnapHelper extends SnapHelper {

    /**
     * The threshold is in pixels per second, the unit RecyclerView reports fling velocity in.
     * Slower flings get NO_POSITION, run as a normal fling and are then settled by findSnapView.
     */
    private int flingThreshold = 1000;

    public void setFlingThreshold(int flingThreshold) {
        this.flingThreshold = flingThreshold;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            out[0] = layoutManager.getDecoratedLeft(targetView) - layoutManager.getPaddingLeft();
        } else {
            out[1] = layoutManager.getDecoratedTop(targetView) - layoutManager.getPaddingTop();
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return null;
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        int first = manager.findFirstVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION) {
            return null;
        }
        int perPage = manager.getItemCountEachPage();
        // Integer division rounds the first visible position down to its page start: with 7 cells
        // per page, position 10 gives a page start of 7 and a next page start of 14.
        View start = manager.findViewByPosition(first / perPage * perPage);
        View next = manager.findViewByPosition((first / perPage + 1) * perPage);
        if (start == null) {
            return next;
        }
        if (next == null) {
            return start;
        }
        // On a tie, the current page wins.
        return Math.abs(offset(manager, start)) <= Math.abs(offset(manager, next)) ? start : next;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return RecyclerView.NO_POSITION;
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        int velocity = manager.canScrollHorizontally() ? velocityX : velocityY;
        int first = manager.findFirstVisibleItemPosition();
        if (Math.abs(velocity) < flingThreshold || first == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION;
        }
        int perPage = manager.getItemCountEachPage();
        // A forward fling adds one page. A backward fling keeps first / perPage, which is already
        // the page partly shown behind the current one.
        int page = first / perPage + (velocity > 0 ? 1 : 0);
        // Clamped to the last item, so a fling past the final page targets the last cell.
        return Math.min(page * perPage, manager.getItemCount() - 1);
    }

    private static int offset(RecyclerView.LayoutManager manager, View view) {
        return manager.canScrollHorizontally() ? manager.getDecoratedLeft(view) : manager.getDecoratedTop(view);
    }
}
