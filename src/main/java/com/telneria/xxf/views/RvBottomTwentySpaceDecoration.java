/*
 * Only an offset is set and nothing is drawn, so the gap shows whatever lies behind the list.
 */
package com.telneria.xxf.views;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.draredex.baselibrary.UIUtils;

/** 20dp below every row. */
public class RvBottomTwentySpaceDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every row gets this gap, the last one included.
        outRect.bottom = UIUtils.dp2px(20);
    }
}
