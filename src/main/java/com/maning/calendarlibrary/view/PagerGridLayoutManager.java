package com.maning.calendarlibrary.view;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays a calendar out in pages of rows × columns cells, one page the width (or height) of the
 * list, and tells its PageListener the page count and the page that comes to rest. Pages are laid
 * out as one line of cells, so a page holds one row (the week calendar's form).
 */
public class PagerGridLayoutManager extends LinearLayoutManager {

    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    public interface PageListener {
        void onPageSizeChanged(int pageSize);

        void onPageSelect(int pageIndex);
    }

    private final int rows;
    private final int columns;
    private PageListener pageListener;
    private int pageCount = -1;
    private int pageIndex = -1;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        super(null, orientation == HORIZONTAL ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL, false);
        this.rows = rows;
        this.columns = columns;
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    int getItemCountEachPage() {
        return rows * columns;
    }

    /** Each cell is a column of the page's width (or a row of its height). */
    @Override
    public void measureChildWithMargins(View child, int widthUsed, int heightUsed) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        if (getOrientation() == RecyclerView.HORIZONTAL) {
            lp.width = (getWidth() - getPaddingLeft() - getPaddingRight()) / columns;
        } else {
            lp.height = (getHeight() - getPaddingTop() - getPaddingBottom()) / rows;
        }
        super.measureChildWithMargins(child, widthUsed, heightUsed);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        int count = (state.getItemCount() + getItemCountEachPage() - 1) / getItemCountEachPage();
        if (count != pageCount) {
            pageCount = count;
            if (pageListener != null) {
                pageListener.onPageSizeChanged(count);
            }
        }
        updatePage();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            updatePage();
        }
    }

    private void updatePage() {
        int first = findFirstCompletelyVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION) {
            first = findFirstVisibleItemPosition();
        }
        if (first == RecyclerView.NO_POSITION) {
            return;
        }
        int page = first / getItemCountEachPage();
        if (page != pageIndex) {
            pageIndex = page;
            if (pageListener != null) {
                pageListener.onPageSelect(page);
            }
        }
    }

    public void scrollToPage(int page) {
        if (page < 0 || page >= Math.max(pageCount, 0)) {
            return;
        }
        scrollToPositionWithOffset(page * getItemCountEachPage(), 0);
    }

    public void nextPage() {
        scrollToPage(pageIndex + 1);
    }

    public void prePage() {
        scrollToPage(pageIndex - 1);
    }
}
