// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout, not served), handed on to the served 2.x kernel: called on pull-up to load more; also a 2.x
// listener, so a served 2.x SmartRefreshLayout takes it.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener extends com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);

    @Override
    default void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        onLoadMore(RefreshLayout.of(refreshLayout));
    }
}
