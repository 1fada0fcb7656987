package com.telneria.xxf.mainFunctionModule.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Today's behaviour time line: a thin vertical line down the left of the rows, left out while the
 * list shows its empty row.
 */
public class TodayBehaviorDeraction extends RecyclerView.ItemDecoration {
    private boolean emptyItemType;
    private final Paint paint = new Paint();

    public TodayBehaviorDeraction() {
        paint.setColor(Color.parseColor("#E5E5E5"));
        paint.setStrokeWidth(2f);
    }

    public void setEmptyItemType(boolean emptyItemType) {
        this.emptyItemType = emptyItemType;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (emptyItemType || parent.getChildCount() == 0) {
            return;
        }
        float x = parent.getPaddingLeft() + 30f;
        View first = parent.getChildAt(0);
        View last = parent.getChildAt(parent.getChildCount() - 1);
        c.drawLine(x, first.getTop(), x, last.getBottom(), paint);
    }
}
