/*
 * setAdapter hooks fill to the adapter's changes and fills once, and fill rebuilds every child
 * from the adapter. onMeasure and onLayout walk the children with one wrapping rule and count
 * margins in each child's size, so every child must carry MarginLayoutParams.
 */
package com.telneria.xshop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.telneria.xshop.adapter.FlowAdapter;

/**
 * Lays its adapter's views out left to right, starting a new row where one does not fit; a tap on
 * a view reaches the adapter's item click listener with its position. The views are made again
 * when the adapter reports a change.
 */
public class FlowLayout extends ViewGroup {

    private FlowAdapter<?> adapter;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <T> void setAdapter(FlowAdapter<T> adapter) {
        this.adapter = adapter;
        // Through this method reference, every later change reported by this adapter rebuilds all
        // children from scratch.
        adapter.setmOnChangedListener(this::fill);
        fill();
    }

    @SuppressWarnings("unchecked")
    private void fill() {
        removeAllViews();
        // Casting to Object lets each item go back into getView and the click without knowing T;
        // the items and their views come from the same adapter.
        FlowAdapter<Object> items = (FlowAdapter<Object>) adapter;
        for (int i = 0; i < items.getCount(); i++) {
            Object item = items.getItem(i);
            View view = items.getView(this, i, item);
            // position and item are captured anew on each loop turn, so each view reports its own
            // index and item; the listener is looked up at tap time, so one set after fill still
            // gets taps.
            int position = i;
            view.setOnClickListener(v -> {
                if (items.getOnItemClickListener() != null) {
                    items.getOnItemClickListener().onItemClick(position, item);
                }
            });
            addView(view);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Together with checkLayoutParams and the two converters, this gives every child
        // MarginLayoutParams, which the casts in onMeasure and onLayout rely on.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // Under UNSPECIFIED the given width means nothing, so no row breaks and every visible
        // child falls into one row.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // x > 0 keeps a child wider than the row from leaving an empty row before it. With
            // maxWidth 300 and children 120 wide: the third finds 240 + 120 > 300 and wraps, so
            // rows are 240 and 120 wide, width 240.
            if (bounded && x > 0 && x + w > maxWidth) {
                height += rowHeight;
                x = 0;
                rowHeight = 0;
            }
            x += w;
            width = Math.max(width, x);
            rowHeight = Math.max(rowHeight, h);
        }
        // The last row is never closed inside the loop, so its height is added here; with no
        // visible children it stays 0.
        height += rowHeight;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x > 0 && x + w > maxWidth) {
                y += rowHeight;
                x = 0;
                rowHeight = 0;
            }
            int left = getPaddingLeft() + x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
