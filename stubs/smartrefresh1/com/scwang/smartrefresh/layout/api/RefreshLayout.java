// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout, not served), handed on to the served 2.x kernel: the 1.x view of a 2.x layout.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMore(int delayed);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    /** The 1.x view of a served 2.x layout. */
    static RefreshLayout of(final com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
        return new RefreshLayout() {
            public RefreshLayout finishRefresh() { layout.finishRefresh(); return this; }

            public RefreshLayout finishRefresh(int delayed) { layout.finishRefresh(delayed); return this; }

            public RefreshLayout finishLoadMore() { layout.finishLoadMore(); return this; }

            public RefreshLayout finishLoadMore(int delayed) { layout.finishLoadMore(delayed); return this; }

            public RefreshLayout setEnableRefresh(boolean enabled) { layout.setEnableRefresh(enabled); return this; }

            public RefreshLayout setEnableLoadMore(boolean enabled) { layout.setEnableLoadMore(enabled); return this; }
        };
    }
}
