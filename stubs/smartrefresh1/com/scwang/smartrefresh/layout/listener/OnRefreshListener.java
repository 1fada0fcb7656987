// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout, not served), handed on to the served 2.x kernel: called on pull-to-refresh; also a 2.x
// listener, so a served 2.x SmartRefreshLayout takes it.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener extends com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);

    @Override
    default void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        onRefresh(RefreshLayout.of(refreshLayout));
    }
}
