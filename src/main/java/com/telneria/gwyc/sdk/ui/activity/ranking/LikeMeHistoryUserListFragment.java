/*
 * Shows a paged list of LikeMeUser entries for one itemId, with pull-to-refresh and load-more.
 * Both gestures and the first display go through the presenter with a page number. refresh asks
 * for page 1, and loadMore asks for the last page received plus one. The success callback takes
 * the page number from the response, clears the shared list on page 1, and appends the records. It
 * turns load-more off once the last page has arrived.
 */
package com.telneria.gwyc.sdk.ui.activity.ranking;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.entity.base.PageData;
import com.telneria.gwyc.sdk.entity.response.LikeMeUser;
import com.telneria.gwyc.sdk.mvp.BaseMvpFragment;
import com.telneria.gwyc.sdk.ui.activity.ranking.adapter.LikeMeHistoryUserAdapter;
import com.telneria.gwyc.sdk.ui.activity.ranking.model.ILikeMeHistoryUserListPresenter;
import com.telneria.gwyc.sdk.ui.activity.ranking.model.ILikeMeHistoryUserListView;
import com.telneria.gwyc.sdk.ui.activity.ranking.model.LikeMeHistoryUserListPresenter;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class LikeMeHistoryUserListFragment extends BaseMvpFragment<ILikeMeHistoryUserListPresenter> implements ILikeMeHistoryUserListView {

    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.rv_list)
    RecyclerView list;

    private LikeMeHistoryUserAdapter adapter;
    private List<LikeMeUser> data;
    /**
     * page is the last page the server reported, not the last one requested, so a failed request
     * leaves it unchanged and the next load-more retries the same page.
     */
    private int page = 1;
    private String itemId;

    public static LikeMeHistoryUserListFragment newInstance(String itemId) {
        LikeMeHistoryUserListFragment fragment = new LikeMeHistoryUserListFragment();
        // itemId is also kept in arguments, so it is still set when the system recreates the
        // fragment.
        Bundle args = new Bundle();
        args.putString("itemId", itemId);
        fragment.setArguments(args);
        fragment.itemId = itemId;
        return fragment;
    }

    @Override
    protected ILikeMeHistoryUserListPresenter createPresenter() {
        return new LikeMeHistoryUserListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_fragment_like_me_history_user_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Arguments are read again here so that a fragment recreated by the system, whose itemId
        // field starts out null, still asks for the right item.
        if (getArguments() != null) {
            itemId = getArguments().getString("itemId");
        }
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });
        // The list handed to the adapter is the same one the callbacks clear and fill in place
        // before calling notifyDataSetChanged.
        data = new ArrayList<>();
        adapter = new LikeMeHistoryUserAdapter(getContext());
        adapter.setData(data);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        // The first page is requested here, not in loadData, which is empty.
        refresh();
    }

    @Override
    public void getLikeMeHistoryUserListSuccess(PageData<LikeMeUser> data) {
        // Both indicators are finished because the same callback serves refresh and load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        page = data.getCurrentPage();
        // A page-1 response replaces the list, and later pages are appended; null records append
        // nothing but still update page and the load-more state.
        if (page == 1) {
            this.data.clear();
        }
        if (data.getRecords() != null) {
            this.data.addAll(data.getRecords());
        }
        adapter.notifyDataSetChanged();
        // E.g. currentPage 2 of pageCount 3 keeps load-more on, so the next request is page 3; 3
        // of 3 turns it off, as does currentPage 1 with pageCount 0.
        if (data.getCurrentPage() >= data.getPageCount()) {
            disableLoadMore();
        } else {
            enableLoadMore();
        }
    }

    @Override
    public void getLikeMeHistoryUserListFailure(String message) {
        // Finishing both stops whichever indicator was running; the list and page are left as they
        // were.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtils.showToast(message);
    }


    // 下拉刷新
    private void refresh() {
        mPresenter.getLikeMeHistoryUserList(itemId, 1);
    }

    // 上拉加载更多
    private void loadMore() {
        mPresenter.getLikeMeHistoryUserList(itemId, page + 1);
    }

    private void enableLoadMore() {
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableLoadMore(true);
    }


    private void disableLoadMore() {
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void loadData() {
    }
}
