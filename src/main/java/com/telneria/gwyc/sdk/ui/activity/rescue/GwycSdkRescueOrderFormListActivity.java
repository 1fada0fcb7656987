/*
 * Shows the signed-in staff member's rescue orders as a paged list, with pull-to-refresh and
 * load-more, and reloads page 1 whenever the screen resumes or a NoticeEvent.RescueList arrives on
 * the EventBus. Every reload goes through request(), which sends the current pageIndex and
 * pageSize to the presenter. The presenter answers through getRescueOrderFormListSuccess or
 * getRescueOrderFormListFailure. Those callbacks read the shared status field to decide whether to
 * append rows or replace them, and which indicator to stop. Callers must set pageIndex and status
 * before calling request().
 */
package com.telneria.gwyc.sdk.ui.activity.rescue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.body.RescueOrderFormListBody;
import com.telneria.gwyc.sdk.entity.notice.NoticeEvent;
import com.telneria.gwyc.sdk.mvp.BaseMvpActivity;
import com.telneria.gwyc.sdk.ui.activity.rescue.adapter.RescueOrderFormAdapter;
import com.telneria.gwyc.sdk.utils.ActivityManager;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GwycSdkRescueOrderFormListActivity extends BaseMvpActivity<IRescueOrderFormListPresenter> implements IRescueOrderFormListView, OnRefreshLoadMoreListener {
    @BindView(6977)
    RecyclerView recyclerview;
    @BindView(7320)
    SmartRefreshLayout smartRefresh;

    @BindView(6590)
    LinearLayout noData;
    /**
     * status records which kind of request is in flight, so a late callback knows whether it
     * answers a load-more or a refresh; it starts as refresh.
     */
    private static final int XREFRESHVIEW_STATUS_LOADMORE = 1;
    private static final int XREFRESHVIEW_STATUS_REFRESHLAYOUT = 2;
    private int status = XREFRESHVIEW_STATUS_REFRESHLAYOUT;
    private RescueOrderFormAdapter mAdapter;
    private int pageIndex = 1;
    /**
     * A page shorter than this size is taken as the last page and turns load-more off.
     */
    private final int pageSize = 6;

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_rescue_order_form_list;
    }

    @Override
    protected void configToolBar(View toolBar, TextView titleView) {
        titleView.setText(R.string.gwycsdk_way_rescue);
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent getIntent) {
        // The guard keeps a second pass through initData from registering this subscriber twice,
        // which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ActivityManager.getInstance().registerActivity(this);
        mAdapter = new RescueOrderFormAdapter(this, new ArrayList<>());
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(mAdapter);
        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setEnableRefresh(true);
        // The activity itself handles both gestures, through onRefresh and onLoadMore.
        smartRefresh.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume from page 1, replacing the list.
        this.pageIndex = 1;
        status = XREFRESHVIEW_STATUS_REFRESHLAYOUT;
        request();
    }

    /**
     * Company and staff ids are read fresh on each call, so a request always uses the current
     * login.
     */
    private void request() {
        String comId = UserHelper.getInstance().getLoginComId();
        String userId = UserHelper.getInstance().getStaffId();
        mPresenter.getRescueOrderFormList(comId, userId, pageIndex, pageSize);
    }

    /**
     * 上拉加载
     *
     * @param refreshLayout the layout
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Pages start at 1. The index is advanced before the request, and the failure callback
        // steps it back.
        this.pageIndex += 1;
        status = XREFRESHVIEW_STATUS_LOADMORE;
        request();
    }

    /**
     * 下来刷新
     *
     * @param refreshLayout the layout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        this.pageIndex = 1;
        status = XREFRESHVIEW_STATUS_REFRESHLAYOUT;
        request();
    }

    @Override
    protected IRescueOrderFormListPresenter createPresenter() {
        return new RescueOrderFormListPresenter(this);
    }

    @Override
    public void getRescueOrderFormListSuccess(RescueOrderFormListBody rescueOrderFormListBody) {
        // Only the inner wrapper is passed on; upDateUI does nothing unless both it and its row
        // list are non-null.
        upDateUI(rescueOrderFormListBody.getData());
    }

    private void upDateUI(RescueOrderFormListBody.RescueList data) {
        if (data != null && data.getData() != null) {
            List<RescueOrderFormListBody.RescueList.RescueData> rescueDataList = data.getData() == null ? null : data.getData();
            // Load-more appends the new page to the existing rows; any other status replaces the
            // whole list.
            if (status == XREFRESHVIEW_STATUS_LOADMORE) {
                stopLoad();
                mAdapter.addData(rescueDataList);
            } else {
                stopRefresh();
                // An empty refresh shows the no-data view and clears the previous adapter rows.
                if (rescueDataList != null && rescueDataList.size() != 0) {
                    mAdapter.setData(rescueDataList);
                    mAdapter.notifyDataSetChanged();
                    noData.setVisibility(View.GONE);
                } else {
                    mAdapter.setData(new ArrayList<>());
                    mAdapter.notifyDataSetChanged();
                    noData.setVisibility(View.VISIBLE);
                }
            }

            // Example: a page of 6 rows keeps load-more on, while 3 rows, or 0 from an empty
            // load-more, turns it off; a later full refresh turns it back on.
            if (rescueDataList != null && rescueDataList.size() < pageSize) {
                smartRefresh.setEnableLoadMore(false);
            } else {
                smartRefresh.setEnableLoadMore(true);
            }
        }
    }

    @Override
    public void getRescueOrderFormListFailure(String s) {
        // A failed load-more steps the page back, but never below 1, so the next pull asks for the
        // same page again. For example, page 3 fails, the index goes back to 2, and the next pull
        // requests 3. A failed refresh leaves the shown rows as they were.
        if (status == XREFRESHVIEW_STATUS_LOADMORE) {
            if (this.pageIndex > 1) {
                this.pageIndex -= 1;
            }
            stopLoad();
        } else {
            stopRefresh();
        }
        ToastUtils.showLocalToast(s);
    }

    /**
     * A reply can arrive after the activity starts finishing or after its views are unbound to
     * null, so both cases are skipped.
     */
    private void stopRefresh() {
        if (!this.isFinishing() && smartRefresh != null) {
            smartRefresh.finishRefresh();
        }
    }

    private void stopLoad() {
        if (!this.isFinishing() && smartRefresh != null) {
            smartRefresh.finishLoadMore();
        }
    }

    /**
     * EventBus delivers this on the main thread. The pay-state screen posts this event after it
     * starts a payment, so the list reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NoticeEvent.RescueList event) {
        this.pageIndex = 1;
        status = XREFRESHVIEW_STATUS_REFRESHLAYOUT;
        request();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in initData, so the finished activity no longer
        // receives events.
        EventBus.getDefault().unregister(this);
    }
}
