/*
 * Draws a solid divider between rows. getItemOffsets reserves mHeight pixels under each item
 * except the adapter's last one, and onDraw paints a rectangle of the resource colour into that
 * gap. The colour and the height are resolved from resources once, in the constructor.
 */
package com.telneria.gwyc.sdk.utils.view.recycleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider of the given colour and height below every row but the last.
 */
public class MyItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final int mHeight;

    public MyItemDecoration(Context context, int colorRes, int dimenRes) {
        mPaint.setColor(ContextCompat.getColor(context, colorRes));
        mHeight = context.getResources().getDimensionPixelSize(dimenRes);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // With 5 items only positions 0 to 3 pass this test and get the bottom gap; position 4
        // gets none.
        if (adapter != null && position < adapter.getItemCount() - 1) {
            outRect.bottom = mHeight;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Walks the children in layout order and stops before the last child on screen, which gets
        // no rectangle.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            // Spans the parent's width inside its horizontal padding, from the child's bottom down
            // by mHeight, which matches the gap reserved in getItemOffsets.
            c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                    child.getBottom() + mHeight, mPaint);
        }
    }
}
