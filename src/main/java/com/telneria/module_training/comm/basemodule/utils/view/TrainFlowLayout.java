/*
 * Adapter-driven flow container: attach stores the adapter and registers a change listener, and
 * fill replaces every child with a fresh view per item and wires its click. onMeasure and onLayout
 * walk the visible children with the same wrapping rule. onMeasure uses it to size the container
 * and onLayout to place each child. Both read margins, which is why every layout-params hook hands
 * out MarginLayoutParams.
 */
package com.telneria.module_training.comm.basemodule.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.telneria.module_training.maue.ui.adapter.FlowAdapter;

/**
 * Lays its adapter's views out left to right, wrapping to a new row when one is full. A tap on a
 * view goes to the adapter's item click listener; the views are rebuilt when the adapter's data
 * changes.
 */
public class TrainFlowLayout extends ViewGroup {

    private FlowAdapter<?> mAdapter;

    public TrainFlowLayout(Context context) {
        super(context);
    }

    public TrainFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TrainFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FlowAdapter<?> getAdapter() {
        return mAdapter;
    }

    public void setAdapter(FlowAdapter<?> adapter) {
        attach(adapter);
    }

    /**
     * The wildcard adapter is captured here as T, so the item, getView and the click listener
     * share one type inside fill.
     */
    private <T> void attach(FlowAdapter<T> adapter) {
        mAdapter = adapter;
        if (adapter != null) {
            adapter.setmOnChangedListener(() -> fill(adapter));
        }
        fill(adapter);
    }

    /**
     * Every rebuild starts from no children, so items are never added twice; a null adapter leaves
     * the layout empty.
     */
    private <T> void fill(FlowAdapter<T> adapter) {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // Position and item are captured per view when it is built, so a click reports the
            // values from the last fill.
            final int position = i;
            final T item = adapter.getItem(i);
            View view = adapter.getView(this, i, item);
            view.setOnClickListener(v -> {
                FlowAdapter.OnItemClickListener<T> listener = adapter.getOnItemClickListener();
                if (listener != null) {
                    listener.onItemClick(position, item);
                }
            });
            addView(view);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An UNSPECIFIED width means no limit, so nothing wraps; otherwise the row space is the
        // given width minus horizontal padding.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int x = 0, rowHeight = 0, height = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The x > 0 test puts a child wider than the row on a row of its own instead of
            // leaving an empty row. For example, with 300 available and widths 120, 120, 120, the
            // third child gives 360 > 300 and starts row two, while widest stays 240.
            if (x > 0 && x + w > maxWidth) {
                height += rowHeight;
                x = 0;
                rowHeight = 0;
            }
            x += w;
            widest = Math.max(widest, x);
            rowHeight = Math.max(rowHeight, h);
        }
        // The last row is added here; with no visible children the height is just the vertical
        // padding.
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        // Except in EXACTLY mode the width is the widest row plus padding, and resolveSize then
        // limits it to an AT_MOST size.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : widest + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // This is the same break rule as in onMeasure, shifted by the left padding.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            child.layout(x + lp.leftMargin, y + lp.topMargin,
                    x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Returning false for other params makes addView convert them through
        // generateLayoutParams(p), so the casts in onMeasure and onLayout hold.
        return p instanceof MarginLayoutParams;
    }
}
