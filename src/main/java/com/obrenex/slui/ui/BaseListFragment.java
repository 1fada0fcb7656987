package com.obrenex.slui.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrenex.slui.R;
import com.obrenex.slui.adapter.BaseBindingAdapter;
import com.obrenex.slui.model.BaseListViewModel;
import com.obrenex.slui.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A list page: its adapter is set on the list from the start (getAdapter, over the rows shown);
 * pull to refresh asks the view model for the first page, load-more for the next;
 * each page of rows that the view model posts replaces the list or is appended to it. An empty
 * list shows the empty view.
 */
public abstract class BaseListFragment<T, VM extends BaseListViewModel<T>> extends DataBindingFragment<List<T>, VM>
        implements BaseBindingAdapter.OnItemClickListener<T> {

    public SmartRefreshLayout mRefreshLayout;
    public RecyclerView mRecyclerView;
    public EmptyView mEmptyView;
    public boolean isLoadMore;
    private boolean clearDataWhenRefresh = true;
    private BaseBindingAdapter<T> adapter;
    private final List<T> listData = new ArrayList<>();

    public abstract BaseBindingAdapter<T> getAdapter(List<T> listData);

    /** The layout holds a SmartRefreshLayout (refresh_layout) around a RecyclerView (recycler_view) and an EmptyView (empty_view). */
    @Override
    public int getLayoutResId() {
        return R.layout.slui_fragment_list;
    }

    @Override
    protected void initView() {
        super.initView();
        mRefreshLayout = findViewById(R.id.refresh_layout);
        mRecyclerView = findViewById(R.id.recycler_view);
        mEmptyView = findViewById(R.id.empty_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRefreshLayout.setOnRefreshListener(layout -> request(false));
        mRefreshLayout.setOnLoadMoreListener(this::onLoadMore);
        adapter = getAdapter(listData);
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    private void request(boolean loadMore) {
        isLoadMore = loadMore;
        if (getViewModel() != null) getViewModel().loadData(loadMore);
    }

    /** Asks the view model for the next page. */
    public void onLoadMore(RefreshLayout layout) {
        request(true);
    }

    @Override
    protected void loadData() {
        request(false);
    }

    @Override
    protected void onResult(List<T> data) {
        if (!isLoadMore && clearDataWhenRefresh) listData.clear();
        if (data != null) listData.addAll(data);
        adapter.notifyDataSetChanged();
        finishRefresh();
        if (mEmptyView != null) mEmptyView.setVisibility(listData.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(BaseBindingAdapter<T> adapter, View view, int position) {
    }

    /** The rows shown now. */
    public List<T> getData() {
        return listData;
    }

    public void setRefreshHeader(RefreshHeader header) {
        mRefreshLayout.setRefreshHeader(header);
    }

    public void setRefreshFooter(RefreshFooter footer) {
        mRefreshLayout.setRefreshFooter(footer);
    }

    public void finishRefresh() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    public void setRefreshEnable(boolean enable) {
        mRefreshLayout.setEnableRefresh(enable);
    }

    public void setLoadMoreEnable(boolean enable) {
        mRefreshLayout.setEnableLoadMore(enable);
    }

    public void setNoMoreData(boolean noMoreData) {
        mRefreshLayout.setNoMoreData(noMoreData);
    }

    public void setClearDataWhenRefresh(boolean clear) {
        clearDataWhenRefresh = clear;
    }

    public void setListBackgroundColor(int color) {
        mRecyclerView.setBackgroundColor(color);
    }
}
