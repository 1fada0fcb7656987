package com.telneria.common.base.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.common.R;
import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * A paged list screen: the layout holds R.id.mRefreshLayout and R.id.mRecyclerView. Refresh loads
 * page 1, which replaces mListData; load-more loads the next page, which is appended. Each page
 * arrives through mListObserver.
 */
public abstract class BaseListMVFragment extends BaseVMFragment implements OnRefreshListener, OnLoadMoreListener {

    public final ObservableArrayList mListData = new ObservableArrayList();
    public int mPage = 1;
    /** What asked for the page in flight: 0 a refresh (page 1), 1 a load-more. */
    public int refreshOrLoadMore = 0;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    /** R.id.mMultipleStatusView where the layout has one. */
    public MultiStateView multiStateView;

    protected final Observer mListObserver = new Observer<List>() {
        @Override
        public void onChanged(List list) {
            if (list == null) {
                return;
            }
            if (mPage == 1) {
                mListData.clear();
                mListData.addAll(list);
                refreshLayout.finishRefresh();
            } else {
                // The list so far gets its last item restyled before the next page follows it.
                getListForLastPage(mListData);
                mListData.addAll(list);
                refreshLayout.finishLoadMore();
            }
            getListDataSuccess(list);
        }
    };

    @Override
    public void initView() {
        View root = getView() != null ? getView() : getMRootView();
        refreshLayout = root.findViewById(R.id.mRefreshLayout);
        recyclerView = root.findViewById(R.id.mRecyclerView);
        multiStateView = root.findViewById(R.id.mMultipleStatusView);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        initRecyclerView();
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /** Ends the refresh animation. */
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        mPage = 1;
        refreshOrLoadMore = 0;
        getListData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        mPage++;
        refreshOrLoadMore = 1;
        getListData();
    }

    public abstract void initRecyclerView();

    /** Requests page mPage and observes it with mListObserver. */
    public abstract void getListData();

    /** Called with each page once it is in mListData. */
    public abstract void getListDataSuccess(List dataList);

    /** Called with the list so far before a further page is appended to it. */
    public void getListForLastPage(List list) {
    }
}
