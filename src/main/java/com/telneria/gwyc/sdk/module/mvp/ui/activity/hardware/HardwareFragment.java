/*
 * Shows a paged, pull-to-refresh list of hardware trip tasks filtered by the status in Model, and
 * sends item and button taps to trip, track, reimbursement and web screens. onLazyLoad wires the
 * list, adapter and click handlers, then calls request(), which asks the presenter for one page;
 * the presenter answers through showHardwareData or showError. pageNum and isRefresh are shared
 * state: each reload path (pull-down, update event, later resumes, a successful "no
 * reimbursement") sets them to 1 and true before request(), while load-more keeps pageNum and sets
 * isRefresh false. When mTimeBody is set, its start and end times are added to the query.
 */
package com.telneria.gwyc.sdk.module.mvp.ui.activity.hardware;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.entity.DataRouteInfo;
import com.telneria.gwyc.sdk.entity.bean.TaskBean;
import com.telneria.gwyc.sdk.entity.body.TimeBody;
import com.telneria.gwyc.sdk.entity.notice.NoticeEvent;
import com.telneria.gwyc.sdk.module.mvp.contract.HardwareContract;
import com.telneria.gwyc.sdk.module.mvp.presenter.HardwarePresenter;
import com.telneria.gwyc.sdk.module.mvp.ui.adapter.HardwareAdapter;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.newbase.base.BaseLazyFragment;
import com.telneria.gwyc.sdk.newbase.network.BaseObserver;
import com.telneria.gwyc.sdk.newbase.utils.WaitingDialog;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.activity.pub.toweb.ToWeb;
import com.telneria.gwyc.sdk.utils.ClickUtil;
import com.telneria.gwyc.sdk.utils.FormatDataUtil;
import com.telneria.gwyc.sdk.utils.GwycHttpUtils;
import com.telneria.gwyc.sdk.utils.GwycUserUtils;
import com.telneria.gwyc.sdk.utils.TipUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.dialog.ConfirmDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.ParseException;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HardwareFragment extends BaseLazyFragment<HardwarePresenter> implements HardwareContract.View, OnRefreshLoadMoreListener {

    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private HardwareAdapter hardwareAdapter;
    /**
     * Next page to ask for; starts at 1 and moves forward only when a page comes back with items.
     */
    private int pageNum = 1;
    private String pageSize = "10";
    /**
     * Also decides whether showHardwareData replaces or appends the list, and which finish call
     * the refresh layout gets.
     */
    private boolean isRefresh = true; //是否是下拉刷新
    /**
     * Makes the first onResume skip a reload; every later resume reloads page 1.
     */
    private boolean isFirstShow = true;
    private Model model;
    /**
     * Public and set from outside; when non-null, request() sends its start and end time.
     */
    public TimeBody mTimeBody;
    private GwycHttpUtils httpUtils;
    private ToWeb toWeb;

    /**
     * The Model's status picks which task status this list asks for.
     */
    public HardwareFragment(Model model) {
        super();
        this.model = model;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_fragment_hardware;
    }

    /**
     * Must run before request() can send a time-bounded query, since that path checks that the
     * adapter exists.
     */
    @Override
    public void onLazyLoad() {
        httpUtils = GwycHttpUtils.getInstance();
        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        smartRefresh.setOnRefreshLoadMoreListener(this);

        // The adapter starts empty, so the empty view shows until the first page arrives.
        hardwareAdapter = new HardwareAdapter(new ArrayList<TaskBean.TaskList>());
        View emptyView = LayoutInflater.from(getBaseActivity()).inflate(R.layout.gwycsdk_empty_no_data, null);
        hardwareAdapter.setEmptyView(emptyView);
        recyclerView.setAdapter(hardwareAdapter);

        toWeb = ToWeb.getIntece();

        hardwareAdapter.setOnItemClickListener((adapter, view, position) -> {
            TaskBean.TaskList item = (TaskBean.TaskList) adapter.getItem(position);
            // Apply status other than "1" or "2" opens the track screen; "2" with expense status
            // "0" or "10" opens route apply info, and "2" with any other expense status opens the
            // reimbursement-cancel page; "1" opens route apply info.
            if (!"1".equals(item.getApplyStatus()) && !"2".equals(item.getApplyStatus())) {
                goApplyFor(item);
            } else {
                if ("2".equals(item.getApplyStatus())) {
                    if (("0".equals(item.getExpenseStatus()) || "10".equals(item.getExpenseStatus()))) {
                        toWeb.toRouteApplyInfo(getBaseActivity(),item.getRouteApprovalInfoId());
                    } else {
                        ActivityLauncher.viewH5WebActivity(view.getContext(), HttpConfig.H5Url.reimbursementCancle(item.getExpenseId()));
                    }
                } else {
                    toWeb.toRouteApplyInfo(getBaseActivity(),item.getRouteApprovalInfoId());
                }
            }
        });

        // Only the ids registered here reach the child click listener below.
        hardwareAdapter.addChildClickViewIds(R.id.rl_route_xcbw, R.id.rl_route_bxbx, R.id.rl_route_qbx,
                R.id.rl_route_cxsq, R.id.rl_route_cxbx, R.id.rl_route_tjsq, R.id.rl_route_qxsq, R.id.rl_route_qxbx);
        hardwareAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            TaskBean.TaskList item = (TaskBean.TaskList) adapter.getItem(position);

            if (ClickUtil.isQuickClick()){ //屏蔽快速点击
                return;
            }
            if (R.id.rl_route_xcbw == view.getId()) {
                ActivityLauncher.viewEndRouteRecordActivity(view.getContext(), item.getId());
            } else if (R.id.rl_route_bxbx == view.getId()) {
                showBxbxDialog(item.getId());
            } else if (R.id.rl_route_qbx == view.getId()||R.id.rl_route_cxbx == view.getId()) {
                ActivityLauncher.viewH5WebActivity(view.getContext(), HttpConfig.H5Url.reimbursement(item.getId()));
            } else if (R.id.rl_route_cxsq == view.getId() || R.id.rl_route_tjsq == view.getId()) {

                goApplyFor(item);
            } else if (R.id.rl_route_qxsq == view.getId()) {
                // Without a batch approval id, route apply info opens by route approval id; with
                // one, the apply-route screen opens by task id, and nothing opens if that id is
                // empty.
                if (item==null|| TextUtils.isEmpty(item.getBatchApprovalId())){
                    toWeb.toRouteApplyInfo(view.getContext(),item.getRouteApprovalInfoId());
                } else if (!TextUtils.isEmpty(item.getId())){
                    ActivityLauncher.viewApplyRouteInfoActivity(view.getContext(),item.getId());
                }
            } else if (R.id.rl_route_qxbx == view.getId()) {
                ActivityLauncher.viewH5WebActivity(view.getContext(), HttpConfig.H5Url.reimbursementCancle(item.getExpenseId()));
            }
        });
        // Loads page 1 once the list and handlers are wired.
        request();
    }

    /**
     * Opens the track screen only when both real start and end times are present; each is parsed
     * as "yyyy-MM-dd HH:mm:ss" into epoch millis, and a parse failure just prints the stack trace
     * and opens nothing.
     */
    private void goApplyFor(TaskBean.TaskList item){
        if (!TextUtils.isEmpty(item.getStartTimeRel()) && !TextUtils.isEmpty(item.getEndTimeRel())) {
            try {
                long startTimeMillis = FormatDataUtil.getTheDate(item.getStartTimeRel(), "yyyy-MM-dd HH:mm:ss").getTime();
                long endTimeMillis = FormatDataUtil.getTheDate(item.getEndTimeRel(), "yyyy-MM-dd HH:mm:ss").getTime();
                ActivityLauncher.viewHardwareTrackActivity(getBaseActivity(), item.getCarInfoId(), startTimeMillis, endTimeMillis, item);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * After the user confirms, it shows a waiting dialog and marks the trip as not needing
     * reimbursement; success reloads page 1 and failure shows the error message. The confirm
     * dialog closes right away, without waiting for the reply.
     */
    private void showBxbxDialog(final String routeId) {
        TipUtils.showTip(getBaseActivity(), "提示", "设为不需报销后，该行程将不能再提交报销申请，是否确定？", "确定", true, new ConfirmDialog.PositiveListener() {
            @Override
            public void onClick(View widget, ConfirmDialog dialog) {
                WaitingDialog.show(getBaseActivity(), "");
                httpUtils.getNoApplyForData(routeId, new BaseObserver<DataRouteInfo.DataBean>() {
                    @Override
                    public void onSuccess(DataRouteInfo.DataBean dataBean) {
                        WaitingDialog.dismiss();
                        isRefresh = true;
                        pageNum = 1;
                        request();
                    }

                    @Override
                    public void onFailure(String errMsg, int errCode, boolean isNetError) {
                        WaitingDialog.dismiss();
                        ToastUtils.showLocalToast(errMsg);
                    }
                });
                dialog.dismiss();
            }
        });

    }

    @Override
    protected HardwarePresenter createPresenter() {
        return new HardwarePresenter();
    }

    private void request() {
        String companyId = GwycUserUtils.getCompanyId();
        // Statuses above 1 shift up by one, so 0→0, 1→1, 2→3 and 3→4.
        int tempStatus = model.status > 1 ? model.status + 1 : model.status;

        // With a time range, the request goes out only once the adapter exists and sends "" in the
        // eighth argument; without one, it is always sent and that argument is null.
        if (mTimeBody != null) {
            if (hardwareAdapter != null) {
                mPresenter.getHardwareData(mTimeBody.getStartTime(), mTimeBody.getEndTime(), companyId, String.valueOf(tempStatus),
                        null, null, null, "", "1", String.valueOf(pageNum), pageSize);
            }
        } else {
            mPresenter.getHardwareData(null, null, companyId, String.valueOf(tempStatus), null, null, null,
                    null, "1", String.valueOf(pageNum), pageSize);
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        pageNum = 1;
        request();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNum is already the next page, because showHardwareData advanced it after the last
        // non-empty page.
        isRefresh = false;
        request();
    }

    @Override
    public void showHardwareData(TaskBean tasks) {
        // A missing body ends the spinner, or marks no more data on load-more, and leaves pageNum
        // and the list unchanged.
        if (tasks == null || tasks.getData() == null) {
            if (isRefresh) {
                smartRefresh.finishRefresh();
            } else {
                smartRefresh.finishLoadMoreWithNoMoreData();
            }
            return;
        }

        int size = tasks.getData().size();

        // A refresh replaces the list even with an empty page; a load-more appends, or marks no
        // more data when the page is empty.
        if (isRefresh) {
            smartRefresh.finishRefresh();
            if (hardwareAdapter != null) {
                hardwareAdapter.setList(tasks.getData());
            }
        } else {
            if (size > 0) {
                smartRefresh.finishLoadMore();
                hardwareAdapter.addData(tasks.getData());
            } else {
                smartRefresh.finishLoadMoreWithNoMoreData();
            }
        }

        if (size > 0) {
            // Example: a refresh returning 10 items sets pageNum to 2, and loading page 2 with
            // items then sets it to 3.
            pageNum = isRefresh ? 2 : pageNum + 1;
        }
    }

    @Override
    public void showError(String msg, boolean isNetError, String errCode) {
        // Only the spinner is stopped; pageNum stays, so the next load-more asks for the same page
        // again.
        if (isRefresh) {
            smartRefresh.finishRefresh();
        } else {
            smartRefresh.finishLoadMore();
        }
    }

    /**
     * Carries the status value handed in when the fragment is built.
     */
    static class Model {
        public int status;

        public Model(int status) {
            this.status = status;
        }
    }

    @Override
    protected boolean useEventBus() {
        // Turns on event bus registration, so onEventMainThread receives update notices.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NoticeEvent.updateHardwareList updateAllList) {
        isRefresh = true;
        pageNum = 1;
        request();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume only clears the flag.
        if (isFirstShow) {
            isFirstShow = false;
        } else {
            isRefresh = true;
            pageNum = 1;
            request();
        }
    }
}
