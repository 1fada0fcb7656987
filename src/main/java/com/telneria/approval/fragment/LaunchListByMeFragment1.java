/*
 * Shows, in a paged pull-to-refresh list grouped by day, the approval requests that
 * `queryLaunchListByMe` fetches with flow state "4". `initViews` builds the adapter, starts the
 * first refresh, wires refresh and load-more to `queryLaunchListByMe`, and registers for
 * `Update_list_Event`. The listeners and the network callbacks share `listData`, `pages` and
 * `maxPage`. A refresh restarts at page 1 and replaces the rows. A load-more adds the next page,
 * and the whole list is re-sorted newest first. Each row can open a cancel screen or send an urge
 * request through `urge`.
 */
package com.telneria.approval.fragment;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.approval.ActivityLauncher;
import com.telneria.approval.R;
import com.telneria.approval.bean.MySendLoadingBean;
import com.telneria.approval.bean.UrgeTaskBean;
import com.telneria.approval.cache.Update_list_Event;
import com.telneria.approval.model.CheckModels;
import com.telneria.approval.utils.CheckDateUtil;
import com.telneria.commonHrm.base.IBasePresenter;
import com.telneria.commonHrm.base.mvp.BaseLazyMvpFragment;
import com.telneria.commonHrm.network.rx.ResultExceptionUtils;
import com.telneria.commonHrm.network.rx.RxCallBack;
import com.telneria.commonHrm.utils.GlideUtil;
import com.telneria.commonHrm.utils.ToastUtils;
import com.telneria.commonHrm.view.decoration.WrapContentLinearLayoutManager;
import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.google.gson.Gson;
import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我发起的：审批中列表
 * 1、下拉刷新：每次都刷新第一页
 * 2、到底部加载：加载第pages页
 */

public class LaunchListByMeFragment1 extends BaseLazyMvpFragment {

    /**
     * Backing rows handed to the adapter; every change to it here is followed by
     * `notifyDataSetChanged` so the list matches.
     */
    private List<MySendLoadingBean.DataBean.RecordsBean> listData = new ArrayList<>();
    private BaseRecyclerAdapter<MySendLoadingBean.DataBean.RecordsBean> adapter;

    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;
    private MultiStateView multipleStatusView;

    /**
     * Makes the automatic refresh in `initViews` happen only the first time this instance builds
     * its views.
     */
    private boolean isFirstEnter = true;

    //总页数
    private int maxPage = 1;
    //当前页
    private int pages = 1;
    //一页显示的数量
    private int loadMax = 10;

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter; the fragment calls the static `CheckModels` methods itself.
        return null;
    }

    @Override
    protected void initViews() {

        recyclerView = getView().findViewById(R.id.recyclerView);
        refreshLayout = getView().findViewById(R.id.refreshLayout);
        multipleStatusView = getView().findViewById(R.id.multipleStatusView);

        LinearLayoutManager manager = new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(manager);
        adapter = new BaseRecyclerAdapter<MySendLoadingBean.DataBean.RecordsBean>(getActivity(), listData, R.layout.launch_list_by_me_list_item1) {

            @Override
            protected void convert(BaseViewHolder holder, MySendLoadingBean.DataBean.RecordsBean bean) {

                // The day header shows on the first row, and on any other row only when its day
                // differs from the row above. Because rows are sorted newest first, rows of the
                // same day sit together and share one header.
                if (holder.getLayoutPosition() == 0) {

                    holder.setVisible(R.id.ll_date, true);
                } else {
                    // The day is the text before the first "T" of the start time, compared with
                    // the previous item in the adapter.
                    if (bean.getStartTime().substring(0, bean.getStartTime().indexOf("T")).equals(adapter.getItem(holder.getLayoutPosition() - 1).getStartTime().substring(0, adapter.getItem(holder.getLayoutPosition() - 1).getStartTime().indexOf("T")))) {
                        holder.setVisible(R.id.ll_date, false);
                    } else {
                        holder.setVisible(R.id.ll_date, true);
                    }
                }
                holder.setText(R.id.tv_date, bean.getStartTime().substring(0, bean.getStartTime().indexOf("T")));

                GlideUtil.loadImage(getActivity(), bean.getTemplateImage(), (ImageView) holder.getView(R.id.iv_template), R.drawable.menu_icon, R.drawable.menu_icon);
                holder.setText(R.id.tv_audit_item_name, bean.getAuditItemName() + "申请");
                holder.setText(R.id.tv_date_show_str, bean.getDateShowString());

                if (bean.getCurrentApprovers() != null) {
                    // With approvers known the state reads "待 <approvers> 审批", otherwise just
                    // "待审批".
                    holder.setText(R.id.tv_state, "状态: 待" + " " + bean.getCurrentApprovers() + " " + "审批");
                } else {
                    holder.setText(R.id.tv_state, "状态: 待审批");
                }

                if(bean.getStartTime() != null){
                    // The time shown is the text between the "T" and the last ":", so a start time
                    // ending "T09:30:15" shows "09:30".
                    int x = bean.getStartTime().indexOf("T");
                    int y = bean.getStartTime().lastIndexOf(":");
                    holder.setText(R.id.tv_date_time, bean.getStartTime().substring(x+1, y));
                } else {
                    holder.setText(R.id.tv_date_time, "");
                }

                // Both row buttons pass the row's process instance id: cancel opens the cancel
                // screen, and urge calls `urge`.
                holder.setOnClickListener(R.id.ll_cancel, v -> ActivityLauncher.viewCancelActivity(
                        mActivity, bean.getProcessInstanceId()));

                holder.setOnClickListener(R.id.ll_urge, v -> urge(bean.getProcessInstanceId()));
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnRecyclerItemClickListener((view, position) -> {

            // The title reads "<applyPeople>的<auditItemName>申请"; the detail screen gets 2 here
            // where the closed-requests list passes 3.
            String title = adapter.getItem(position).getApplyPeople() + "的"
                    + adapter.getItem(position).getAuditItemName() + "申请";

            ActivityLauncher.viewMyCheckDetailActivity(getActivity(),
                    adapter.getItem(position).getProcessInstanceId(), "",
                    2, title, false);
        });

        if (isFirstEnter) {
            isFirstEnter = false;

            // The first page load comes from this refresh, not from `lazyLoad`, which is empty.
            refreshLayout.autoRefresh();
        }

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // `pages` is advanced before the check. With `maxPage` 3 and `pages` 3 it becomes
                // 4, and the list is marked as having no more data without a request. `pages`
                // stays past the end until the next refresh sets it back to 1.
                pages = pages + 1;
                if (pages > maxPage) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    refreshLayout.finishLoadMore();
                } else {
                    queryLaunchListByMe(true, pages, loadMax);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // A refresh always asks for page 1. `listData` is cleared only when that reply
                // succeeds, so a failed refresh keeps the old rows.
                pages = 1;
                queryLaunchListByMe(false, pages, loadMax);
            }

        });

        //注册事件
        if (!EventBus.getDefault().isRegistered(this)) {
            // The check stops a second `initViews` from registering twice; `onDestroy`
            // unregisters.
            EventBus.getDefault().register(this);
        }
    }


    @Subscribe
    public void onEventMainThread(Update_list_Event event) {
        // Only events tagged with `R.string.UploadList` reload this list.
        if (event.getTag().equals(getString(R.string.UploadList))) {
            //发起的刷新
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.common_approval_list_fragment;
    }

    @Override
    protected void lazyLoad() {

    }

    public void urge(String processInstanceId) {
        CheckModels.urge(processInstanceId, new RxCallBack<Object>() {
            @Override
            public void onSucessed(Object bean) {

                // The reply arrives as a plain `Object`, so it is written to JSON and read back
                // into `UrgeTaskBean` to reach its code and message. Code 200 shows "已催办"; any
                // other code shows the server's message.
                String json = new Gson().toJson(bean);
                UrgeTaskBean bean1 = new Gson().fromJson(json, UrgeTaskBean.class);

                if (bean1.getCode() == 200) {
                    ToastUtils.showCenterToast("已催办");
                } else {
                    ToastUtils.showCenterToast(bean1.getMessage());
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable responseThrowable) {
                ToastUtils.showCenterToast("网络异常");
            }
        });
    }


    /**
     * 我发起的：
     * 流程状态：审批中——4
     */
    public void queryLaunchListByMe(boolean isLoad, int currentPage, int pageSize) {

        List<String> states = new ArrayList<>();

        // Flow state "4" is the only filter sent, so the list holds only requests still in
        // approval.
        states.add("4");

        CheckModels.queryLaunchListByMe(states, currentPage, pageSize, new RxCallBack<MySendLoadingBean>() {
            @Override
            public void onSucessed(MySendLoadingBean model) {

                // Clearing inside the success callback keeps the previous rows visible until fresh
                // data has arrived.
                if (!isLoad) {
                    //不是加载更多，就是刷新。刷新就把数据清空，然后重新加载数据
                    listData.clear();
                }

                try {

                    // `maxPage` is taken from every reply, so load-more checks against the latest
                    // total page count.
                    maxPage = model.getData().getPages();

                    List<MySendLoadingBean.DataBean.RecordsBean> records = model.getData().getRecords();
                    if (records != null && records.size() > 0) {

                        listData.addAll(records);

                        //根据时间排序，新的在前
                        Collections.sort(listData, (o1, o2) -> {
                            // All of `listData` is re-sorted after each page, so rows from
                            // different pages are merged by time. The comparator returns 1 when
                            // `o1` is earlier, which puts later start times first. Equal times
                            // keep their order, because `Collections.sort` is stable.
                            Date date1 = CheckDateUtil.stringToDate(CheckDateUtil.getFormatDate(o1.getStartTime()));
                            Date date2 = CheckDateUtil.stringToDate(CheckDateUtil.getFormatDate(o2.getStartTime()));
                            if(date1.before(date2)){
                                return 1;
                            } else if (date1.after(date2)) {
                                return -1;
                            } else {
                                return 0;
                            }
                        });

                        adapter.notifyDataSetChanged();

                        //加载到数据，显示状态
                        multipleStatusView.setViewState(MultiStateView.ViewState.CONTENT);
                    } else {
                        // An empty page shows the empty state after a refresh, but keeps the
                        // content state during load-more when earlier rows exist.
                        adapter.notifyDataSetChanged();
                        multipleStatusView.setViewState(listData.isEmpty() ? MultiStateView.ViewState.EMPTY : MultiStateView.ViewState.CONTENT);
                    }
                } catch (Exception e) {
                    // Any exception while reading the reply, such as missing data, leaves the rows
                    // gathered so far on screen, or the empty state when there are none.
                    e.printStackTrace();
                    adapter.notifyDataSetChanged();
                    multipleStatusView.setViewState(listData.isEmpty() ? MultiStateView.ViewState.EMPTY : MultiStateView.ViewState.CONTENT);
                }

                //结束加载或刷新
                if (isLoad) {
                    // The finish call matches the gesture that started the request, so the
                    // matching spinner stops.
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                //出现错误时结束加载或刷新
                if (isLoad) {
                    // A failed load-more steps `pages` back, so the next attempt asks for the same
                    // page again. For example, 2 goes to 3, the request fails, and `pages` returns
                    // to 2.
                    pages = pages - 1;
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishRefresh();
                }
                // The error state is shown for both refresh and load-more failures, even when rows
                // are already loaded.
                multipleStatusView.setViewState(MultiStateView.ViewState.ERROR);
            }
        });
    }


    /**
     * Rounds up `totalPage / pageSize`: 25 and 10 give 2 with remainder 5, so 3; 20 and 10 give
     * exactly 2. A `pageSize` of 0 throws `ArithmeticException`.
     */
    public int mm(int totalPage, int pageSize) {

        int ys = totalPage % pageSize;

        if (ys == 0) { //刚好被整除
            return totalPage / pageSize;
        } else {
            return totalPage / pageSize + 1; //+1 把余下的数据多一页
        }
    }

}
