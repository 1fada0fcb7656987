package com.telneria.xxf.mainTab.mine.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.draredex.baselibrary.UIUtils;

/** Leaves room under the last row, so that it is not hidden behind a bottom bar. */
public class CRMBottomSpaceDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(view);
        if (adapter != null && position == adapter.getItemCount() - 1) {
            outRect.bottom = UIUtils.dp2px(60);
        }
    }
}
