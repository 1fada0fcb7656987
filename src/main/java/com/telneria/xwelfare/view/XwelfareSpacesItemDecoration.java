/*
 * Gives every item an equal margin on all four sides.
 */
package com.telneria.xwelfare.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obrenex.slutils.PixUtils;

/** The same space, in dp, on each side of every item. */
public class XwelfareSpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public XwelfareSpacesItemDecoration(int spaceDp) {
        // Halved because neighbours each add their own: with 10 dp, two items sit 10 dp apart
        // while the list edges get 5 dp.
        this.space = PixUtils.dp2px(spaceDp) / 2;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
