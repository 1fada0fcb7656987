package com.telneria.xfh.base;

import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/** An xfh page with a paged list: pull to refresh and load more reach onRefresh and onLoadMore. */
public abstract class XfhBaseListFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends XfhBaseFragment<V, VM> implements OnRefreshListener, OnLoadMoreListener {

    @Override
    public void initListener() {
        com.scwang.smart.refresh.layout.SmartRefreshLayout refresh = getView() == null ? null : getView().findViewById(com.telneria.xfh.R.id.refresh_layout);
        if (refresh != null) {
            refresh.setOnRefreshListener(this);
            refresh.setOnLoadMoreListener(this);
        }
    }

    /** The list has no further page: pulling up loads nothing more. */
    public void disableLoadMore() {
        com.scwang.smart.refresh.layout.SmartRefreshLayout refresh = getView() == null ? null : getView().findViewById(com.telneria.xfh.R.id.refresh_layout);
        if (refresh != null) refresh.setEnableLoadMore(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
    }
}
