/*
 * Builds a SmartRefreshLayout that creates its own RecyclerView filling the layout and installs it
 * as the refreshable content. Adapters and layout managers are set through getRecyclerView.
 */
package com.draredex.baselibrary.framework.recyclerView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** A pull-to-refresh layout around its own RecyclerView (getRecyclerView). */
public class SmartRecyclerView extends SmartRefreshLayout {

    private final RecyclerView mRecyclerView;

    public SmartRecyclerView(Context context) {
        this(context, null);
    }

    public SmartRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setRefreshContent(mRecyclerView);
        // Only pull-to-refresh stays on; a caller that wants load-more must enable it again after
        // construction.
        setEnableLoadMore(false);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }
}
