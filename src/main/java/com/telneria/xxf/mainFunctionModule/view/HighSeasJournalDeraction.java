package com.telneria.xxf.mainFunctionModule.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The pool log's time line: a thin vertical line down the left of the rows. Nothing is drawn for
 * the empty-list row; when the list is shorter than a page the line ends at the last row.
 */
public class HighSeasJournalDeraction extends RecyclerView.ItemDecoration {
    private boolean notAPage;
    private boolean emptyItemType;
    private final Paint paint = new Paint();

    public HighSeasJournalDeraction() {
        paint.setColor(Color.parseColor("#E5E5E5"));
        paint.setStrokeWidth(2f);
    }

    public void setNotAPage(boolean notAPage) {
        this.notAPage = notAPage;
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
        float bottom = notAPage ? last.getBottom() : parent.getHeight();
        c.drawLine(x, first.getTop(), x, bottom, paint);
    }
}
