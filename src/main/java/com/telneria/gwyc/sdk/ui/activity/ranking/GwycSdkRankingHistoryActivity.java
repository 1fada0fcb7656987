/*
 * Paged list of ranking history records with pull-to-refresh and load-more. Each gesture sets
 * pageNum and status and calls request; the presenter answers through getRankingHistorySuccess or
 * getRankingHistoryFailure, and status decides whether a result replaces the adapter's list or is
 * appended to it. Pages hold 10 records, and a shorter page turns load-more off.
 */
package com.telneria.gwyc.sdk.ui.activity.ranking;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.entity.bean.RankingHistoryBean;
import com.telneria.gwyc.sdk.mvp.BaseMvpActivity;
import com.telneria.gwyc.sdk.ui.activity.ranking.adapter.RankingHistoryAdapter;
import com.telneria.gwyc.sdk.ui.activity.ranking.model.IRankingHistoryPresenter;
import com.telneria.gwyc.sdk.ui.activity.ranking.model.IRankingHistoryView;
import com.telneria.gwyc.sdk.ui.activity.ranking.model.RankingHistoryPresenter;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 排行榜 历史记录
 */
public class GwycSdkRankingHistoryActivity extends BaseMvpActivity<IRankingHistoryPresenter> implements IRankingHistoryView, OnRefreshLoadMoreListener {
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    private RankingHistoryAdapter rankingHistoryAdapter;

    /**
     * status records which gesture the pending request belongs to, so the response knows whether
     * to append or replace.
     */
    private static final int XREFRESHVIEW_STATUS_LOADMORE = 1;
    private static final int XREFRESHVIEW_STATUS_REFRESHLAYOUT = 2;

    /**
     * Starts in refresh mode so the first request replaces the list.
     */
    private int status = XREFRESHVIEW_STATUS_REFRESHLAYOUT;
    /**
     * Pages are numbered from 1.
     */
    private int pageNum = 1;
    /**
     * Sent as a string; the fixed threshold of 10 in updateUI assumes this value.
     */
    private String pageSize = "10";


    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_ranking_history;
    }

    @Override
    protected void configToolBar(View toolBarLayout, TextView mTitle) {
        mTitle.setText("历史记录");
        setTitlebarIvLeft(R.drawable.gwycsdk_icon_back);

    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        rankingHistoryAdapter = new RankingHistoryAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(rankingHistoryAdapter);
        smartRefresh.setOnRefreshLoadMoreListener(this);
        // Loads page 1 as soon as the list is set up.
        request();
    }

    private void request() {
        mPresenter.getRankingHistory(String.valueOf(pageNum), pageSize);
    }

    private void updateUI(RankingHistoryBean.HistoryData data) {
        // Null data is treated like null records.
        List<RankingHistoryBean.HistoryData.HistoryRecord> records = data == null ? null : data.getRecords();


        // A load-more result is appended. A page with fewer than 10 records disables load-more.
        if (status == XREFRESHVIEW_STATUS_LOADMORE) {
            stopLoad();
            rankingHistoryAdapter.addData(records);
            if (records == null || records.size() < 10) {
                smartRefresh.setEnableLoadMore(false);
            }
        } else {
            stopRefresh();
            // A refresh with no records hides the list entirely.
            if (records == null || records.size() == 0) {
                recyclerView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                rankingHistoryAdapter.setData(records);
            }
            // 10 records keeps load-more on and 7 turns it off; null records also keep it on,
            // because only a non-null short page disables it.
            if (records != null && records.size() < 10) {
                smartRefresh.setEnableLoadMore(false);
            } else {
                smartRefresh.setEnableLoadMore(true);
            }
        }
    }

    private void stopLoad() {
        if (smartRefresh != null) {
            smartRefresh.finishLoadMore();
        }
    }


    private void stopRefresh() {
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
        }
    }

    @Override
    public void getRankingHistorySuccess(RankingHistoryBean rankingHistoryBean) {
        // A null bean or null data skips updateUI.
        if (rankingHistoryBean != null) {
            RankingHistoryBean.HistoryData data = rankingHistoryBean.getData();
            if (data != null) {
                updateUI(data);
            }
        }
    }

    @Override
    public void getRankingHistoryFailure(String message) {
        // Failure stops the spinner, and a failed load-more steps pageNum back so the same page
        // is requested again.
        if (status == XREFRESHVIEW_STATUS_LOADMORE) {
            pageNum--;
            stopLoad();
        } else {
            stopRefresh();
        }
        ToastUtils.showToastCenter(ToastUtils.State.COMMON, message);
    }

    @Override
    protected IRankingHistoryPresenter createPresenter() {
        return new RankingHistoryPresenter(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advanced before the request is sent; a failed request steps it back.
        pageNum++;
        status = XREFRESHVIEW_STATUS_LOADMORE;
        request();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always goes back to page 1; updateUI turns load-more back on when that page is
        // full.
        pageNum = 1;
        status = XREFRESHVIEW_STATUS_REFRESHLAYOUT;
        request();
    }
}
