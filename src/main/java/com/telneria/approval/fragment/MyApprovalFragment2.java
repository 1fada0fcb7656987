/*
 * Shows the pending approval tasks returned by CheckModels.queryCurrentUserTaskList as a paged
 * list, newest first, with day headers and per-row refuse, agree and more buttons. initViews binds
 * the adapter and retry button, starts the first refresh and wires refresh and load-more to
 * queryCurrentUserTaskList. That method appends each page to listData, re-sorts it and notifies
 * the adapter. The pages and maxPage fields track paging across these callbacks, and a matching
 * Update_list_Event or a retry tap goes through the same refresh. The more button opens a popup
 * whose choice launches the insert-node or transfer screen.
 */
package com.telneria.approval.fragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.approval.ActivityLauncher;
import com.telneria.approval.R;
import com.telneria.approval.bean.PendingListBean;
import com.telneria.approval.cache.Update_list_Event;
import com.telneria.approval.model.CheckModels;
import com.telneria.approval.utils.CheckDateUtil;
import com.telneria.approval.views.CircleImageView;
import com.telneria.approval.views.dialog.HandleApprovalMorePop;
import com.telneria.commonHrm.base.IBasePresenter;
import com.telneria.commonHrm.base.mvp.BaseLazyMvpFragment;
import com.telneria.commonHrm.network.rx.ResultExceptionUtils;
import com.telneria.commonHrm.network.rx.RxCallBack;
import com.telneria.commonHrm.utils.GlideUtil;
import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.github.library.listener.OnRecyclerItemClickListener;
import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/*
 * 待办审批
 * */

public class MyApprovalFragment2 extends BaseLazyMvpFragment {

    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;

    private BaseRecyclerAdapter<PendingListBean.DataBean.RecordsBean> adapter;
    /**
     * The adapter reads this list directly, so it must be followed by notifyDataSetChanged
     * whenever it changes.
     */
    private List<PendingListBean.DataBean.RecordsBean> listData = new ArrayList<>();

    private MultiStateView multipleStatusView;
    private TextView tv_retry;

    private boolean isFirstEnter = true;
    /**
     * Page count from the last response. Its starting value of 1 makes a load-more before any
     * response stop immediately.
     */
    private int maxPage = 1;
    /**
     * 1-based page last requested.
     */
    private int pages = 1;
    /**
     * Page size sent with each request.
     */
    private int loadMax = 10;
    private final View.OnClickListener onRetryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            refreshLayout.autoRefresh();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.my_approval_fragment2;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        recyclerView = getView().findViewById(R.id.recyclerView);
        refreshLayout = getView().findViewById(R.id.refreshLayout);
        multipleStatusView = getView().findViewById(R.id.multipleStatusView);
        tv_retry = getView().findViewById(R.id.tv_retry);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        recyclerView.setAdapter(adapter = new BaseRecyclerAdapter<PendingListBean.DataBean.RecordsBean>(getActivity(), listData, R.layout.current_user_task_list_item) {
            @Override
            protected void convert(BaseViewHolder holder, PendingListBean.DataBean.RecordsBean dataBean) {


                if (holder.getLayoutPosition() == 0) {
                    holder.setVisible(R.id.ll_date, true);
                } else {
                    // A row hides its header when its getStartTimeStr equals the row above. This
                    // works with the newest-first sort, which keeps rows with the same date text
                    // together.
                    if (dataBean.getStartTimeStr().equals(adapter.getItem(holder.getLayoutPosition() - 1).getStartTimeStr())) {
                        holder.setVisible(R.id.ll_date, false);
                    } else {
                        holder.setVisible(R.id.ll_date, true);
                    }
                }

                holder.setText(R.id.tv_date, dataBean.getStartTimeStr());

                CircleImageView circleImageView = holder.getView(R.id.iv_photo);
                // A null photo shows the default avatar directly; otherwise the same default is
                // passed to Glide as placeholder and error image.
                if (dataBean.getPhoto() != null) {
                    GlideUtil.loadCircleImage(mContext, dataBean.getPhoto(), circleImageView, R.drawable.hrm_user_defult,
                            R.drawable.hrm_user_defult);
                } else {
                    circleImageView.setImageResource(R.drawable.hrm_user_defult);
                }

                holder.setText(R.id.tv_apply_people, dataBean.getApplyPeople() + " 的");
                holder.setText(R.id.tv_audit_item_name, dataBean.getAuditItemName());
                // The badge shows the audit item name, and its background is always set to the
                // same orange.
                holder.setText(R.id.tv_type, dataBean.getAuditItemName());
                GradientDrawable drawable = (GradientDrawable) holder.getView(R.id.ll_type).getBackground();
                drawable.setColor(Color.parseColor("#FA944A"));

                // Task and instance ids are captured when the row is bound, so each button acts on
                // the record shown in that row.
                String taskId = dataBean.getTaskId();
                String processInstanceId = dataBean.getProcessInstanceId();
                holder.setOnClickListener(R.id.ll_more, view -> showMorePopWindow(taskId, processInstanceId));
                holder.setOnClickListener(R.id.ll_refuse, view -> ActivityLauncher.viewRefuseActivity(mActivity, taskId, processInstanceId));
                // The agree screen also gets the record's isManual flag.
                holder.setOnClickListener(R.id.ll_agree, view -> ActivityLauncher.viewAgreeActivity(mActivity, taskId, processInstanceId,dataBean.isManual()));

            }


        });


        adapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                String title = adapter.getItem(position).getApplyPeople() + "的" + adapter.getItem(position).getAuditItemName() + "申请";
                // The detail screen gets the instance id, the task id, 1, the title and isManual.
                ActivityLauncher.viewMyCheckDetailActivity(getActivity(), adapter.getItem(position).getProcessInstanceId(), adapter.getItem(position).getTaskId(), 1, title, adapter.getItem(position).isManual());
            }
        });


        // Starts a full refresh through the listener set below.
        tv_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.autoRefresh();
            }
        });
        // Only the first initViews call on this instance triggers the automatic refresh.
        if (isFirstEnter) {
            isFirstEnter = false;
            refreshLayout.autoRefresh();
        }


        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {

                pages++;

                // Example: with maxPage 2, the first load-more asks for page 2. The next one takes
                // pages to 3, which is past maxPage, so no request is sent.
                if (pages > maxPage) {
                    refreshlayout.finishLoadMoreWithNoMoreData();
                    refreshlayout.finishLoadMore();
                } else {
                    queryCurrentUserTaskList(true, pages, loadMax);
                }

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {

                // The list is emptied at once, and the adapter is notified of it straight away.
                listData.clear();
                adapter.notifyDataSetChanged();
                pages = 1;

                queryCurrentUserTaskList(false, pages, loadMax);
            }
        });

        // The guard avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void showMorePopWindow(String taskId, String instanceId) {
        HandleApprovalMorePop approvalMorePop = new HandleApprovalMorePop().setContext(mActivity).apply();
        // The popup is anchored at the bottom of the activity's decor view.
        approvalMorePop.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        approvalMorePop.setPopClickListener(type -> {

            // Type 2 opens the insert-node screen and type 3 the transfer screen; any other type
            // does nothing here.
            if (type == 2) {
                ActivityLauncher.viewInsertNodeActivity(mActivity, taskId, instanceId);
            } else if (type == 3) {
                ActivityLauncher.viewTransferActivity(mActivity, taskId, instanceId);
            }


        });
    }


    @Subscribe
    public void onEventMainThread(Update_list_Event event) {
        // Events with any tag other than the UploadList string are ignored.
        if(event.getTag().equals(getString(R.string.UploadList))){
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onDestroy() {
        // Undoes the registration made in initViews.
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    /*
     * 查询待办审批列表
     * */
    public void queryCurrentUserTaskList(boolean isload, int pages, int maxPage) {

        // Here maxPage is the page size (loadMax); the parameters hide the fields, so field writes
        // use MyApprovalFragment2.this.
        CheckModels.queryCurrentUserTaskList(pages, maxPage, new RxCallBack<PendingListBean>() {
            @Override
            public void onSucessed(PendingListBean pendingListBean) {

                try {

                    PendingListBean.DataBean bean = pendingListBean.getData();
                    // This page count bounds later load-more requests.
                    MyApprovalFragment2.this.maxPage = bean.getPages();
                    List<PendingListBean.DataBean.RecordsBean> listData_data = bean.getRecords();

                    if (listData_data != null && listData_data.size() > 0) {

                        listData.addAll(listData_data);

                        //按时间从大到小排序
                        Collections.sort(listData, new Comparator<PendingListBean.DataBean.RecordsBean>() {
                            @Override
                            public int compare(PendingListBean.DataBean.RecordsBean item1, PendingListBean.DataBean.RecordsBean item2) {

                                Date time1 = CheckDateUtil.stringToDate(CheckDateUtil.getFormatDate(item1.getStartTime()));
                                Date time2 = CheckDateUtil.stringToDate(CheckDateUtil.getFormatDate(item2.getStartTime()));

                                // Later start times sort first; the stable sort keeps equal times
                                // in arrival order.
                                return time2.compareTo(time1);

                            }
                        });

                        adapter.notifyDataSetChanged();
                        multipleStatusView.setViewState(MultiStateView.ViewState.CONTENT);

                    } else {
                        // A page with no records sets EMPTY without touching listData.
                        multipleStatusView.setViewState(MultiStateView.ViewState.EMPTY);
                    }

                    if (isload) {
                        //上拉加载
                        refreshLayout.finishLoadMore();
                    } else {
                        refreshLayout.finishRefresh();
                    }

                } catch (Exception e) {
                    //获取列表失败
                    if (isload) {
                        // Reached on any exception while handling a response, such as null data or
                        // an unparsable date. Records already appended stay in the list.
                        refreshLayout.finishLoadMore(false);
                    } else {
                        refreshLayout.finishRefresh(false);
                    }
                    if (!isload) {
                        multipleStatusView.setViewState(MultiStateView.ViewState.EMPTY);
                    }
                }

            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable e) {
                // A failed request shows the ERROR state, while a response that cannot be read
                // shows EMPTY. A failed load-more steps its page back.
                if (isload) {
                    MyApprovalFragment2.this.pages--;
                    refreshLayout.finishLoadMore(false);
                } else {
                    refreshLayout.finishRefresh();
                }
                multipleStatusView.setViewState(MultiStateView.ViewState.ERROR);
            }
        });

    }

}
