/*
 * A ViewGroup that measures its visible children in order and starts a new row when the next child
 * plus the child spacing would pass the available width. Layout places the children by the same
 * test against the laid-out width. Its measured size is the widest row and the summed row heights
 * plus row spacing and padding, resolved against the parent's specs. GONE children take no space
 * in either pass.
 */
package com.telneria.core.widget.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out from left to right and wraps them into rows, with the child spacing
 * between the children of a row and the row spacing between rows (the recruiting screens' tag
 * lists: cities, positions, pay, welfare).
 */
public class FlowLayout extends ViewGroup {
    private int childSpacing;
    private float rowSpacing;
    /**
     * Written by onMeasure only, so it reflects the last measure pass.
     */
    private int rowsCount;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setChildSpacing(int childSpacing) {
        this.childSpacing = childSpacing;
        requestLayout();
    }

    public int getChildSpacing() {
        return childSpacing;
    }

    public float getRowSpacing() {
        return rowSpacing;
    }

    /** The rows of the last measure (0 before the first). */
    public int getRowsCount() {
        return rowsCount;
    }

    public void setRowSpacing(float rowSpacing) {
        this.rowSpacing = rowSpacing;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an UNSPECIFIED width nothing wraps, and all visible children fall into one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int rowWidth = 0;
        int rowHeight = 0;
        int widest = 0;
        int height = 0;
        // rowOpen marks that the current row already holds a child. A child wider than the whole
        // width therefore gets a row of its own and is never preceded by an empty row.
        boolean rowOpen = false;
        int rows = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // Example with 300 px available and spacing 10, for children 120, 120 and 80: after
            // two children rowWidth is 250, and 250 + 10 + 80 = 340 > 300, so the third child
            // opens row 2.
            if (rowOpen && rowWidth + childSpacing + w > maxWidth) {
                widest = Math.max(widest, rowWidth);
                // The float row spacing is truncated when added, so 8.7 adds 8.
                height += rowHeight + (int) rowSpacing;
                rowWidth = 0;
                rowHeight = 0;
                rowOpen = false;
            }
            if (!rowOpen) {
                rows++;
            }
            // Spacing goes only between children of a row, never before the first.
            rowWidth += (rowOpen ? childSpacing : 0) + w;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            rowOpen = true;
        }
        widest = Math.max(widest, rowWidth);
        // The last row is added without trailing spacing. With no visible children, widest and
        // height stay 0 and the size is just the padding.
        height += rowHeight;
        rowsCount = rows;
        setMeasuredDimension(
                resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The right edge is taken in the view's own coordinates, less the right padding.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // x past the left padding means the row already holds a child, so the first child of a
            // row is placed even when it is too wide.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + (int) rowSpacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            // x carries the spacing ahead, so the wrap test above already includes the gap before
            // the next child.
            x += w + childSpacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
