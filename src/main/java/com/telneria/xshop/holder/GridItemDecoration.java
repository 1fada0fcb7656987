/*
 * Sets each grid cell's offsets so that each column gap adds up to horSize while every cell gives
 * up the same width. It adds verSize under each row, and under the last row only when
 * showLastDivider is on. The Builder holds the settings, and the constructor reads them once.
 */
package com.telneria.xshop.holder;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps in a grid: horSize between the columns, verSize between the rows, and under the last
 * row too when showLastDivider is set.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final int horSize;
    private final int verSize;
    private final boolean showLastDivider;

    public GridItemDecoration(Builder builder) {
        this.horSize = builder.horSize;
        this.verSize = builder.verSize;
        this.showLastDivider = builder.showLastDivider;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Any other layout manager is treated as a single column, which gives zero side offsets.
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int column = position % spanCount;
        // Each cell gives up horSize*(spanCount-1)/spanCount in all. With 3 columns and horSize
        // 30, columns 0, 1 and 2 get left/right offsets of 0/20, 10/10 and 20/0, so each gap is
        // 20+10 = 30.
        outRect.left = column * horSize / spanCount;
        outRect.right = horSize - (column + 1) * horSize / spanCount;
        int count = state.getItemCount();
        // The last row holds count%spanCount items, or a full row when that is 0. With 5 items in
        // 2 columns, only position 4 is in it; with 6 items, positions 4 and 5 are.
        boolean lastRow = position >= count - (count % spanCount == 0 ? spanCount : count % spanCount);
        outRect.bottom = !lastRow || showLastDivider ? verSize : 0;
    }

    public static class Builder {
        private int horSize;
        private int verSize;
        private boolean showLastDivider;

        public Builder(Context context) {
        }

        public Builder horSize(int horSize) {
            this.horSize = horSize;
            return this;
        }

        public Builder verSize(int verSize) {
            this.verSize = verSize;
            return this;
        }

        public Builder showLastDivider(boolean showLastDivider) {
            this.showLastDivider = showLastDivider;
            return this;
        }
    }
}
