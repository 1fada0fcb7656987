/*
 * Fragment that shows one paged, pull-to-refresh list of approval routes, with the list type fixed
 * by the Model passed in at construction. request() picks the query filters (a date range from the
 * last TimeBody event, the fields of a JumpRouteH5Bean, or none) and asks the presenter for one
 * page. The presenter answers through getNewFinishRouteSuccess or getNewFinishRouteFailure, and
 * updateUI then either replaces or appends rows, depending on whether a refresh or a load-more is
 * in progress. Row actions from the adapter (no-apply, cancellation, share) show a progress dialog
 * until their presenter callback hides it. The fragment shares the static
 * GwycSdkApprovalActivity.mPosition list with its activity and reloads on several EventBus events.
 */
package com.telneria.gwyc.sdk.ui.activity.approval;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.DataRouteInfo;
import com.telneria.gwyc.sdk.entity.bean.ApprovalRouteBean;
import com.telneria.gwyc.sdk.entity.bean.JumpRouteH5Bean;
import com.telneria.gwyc.sdk.entity.body.TimeBody;
import com.telneria.gwyc.sdk.entity.body.TitlePositionBody;
import com.telneria.gwyc.sdk.entity.event.ApprovalListUpdateEvent;
import com.telneria.gwyc.sdk.entity.event.RouteInfoUpdateEvent;
import com.telneria.gwyc.sdk.entity.notice.NoticeEvent;
import com.telneria.gwyc.sdk.entity.response.DataApprovalList;
import com.telneria.gwyc.sdk.mvp.BaseMvpFragment;
import com.telneria.gwyc.sdk.ui.pup.CheckApply;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ApprovalListFragment extends BaseMvpFragment<IApprovalPresenter> implements IApprovalView, OnRefreshLoadMoreListener {

    /**
     * RefreshLayout刷新类型
     */
    private final static int XREFRESHVIEW_STATUS_LOADMORE = 1;
    /**
     * In refresh mode updateUI replaces the list and shows the empty view when there is no data;
     * in load-more mode it appends rows and steps pageNum back on failure.
     */
    private final static int XREFRESHVIEW_STATUS_REFRESHLAYOUT = 2;
    @BindView(R2.id.xrefreshview)
    SmartRefreshLayout xRefreshView;
    @BindView(R2.id.recycler_view)
    MyRecycleView mRecyclerView;
    @BindView(R2.id.no_data)
    View noData;
    @BindView(R2.id.approval_travel)
    TextView tvApprovalTravel;
    /**
     * Only the Model constructor sets this, and request() reads model.status, so it must be
     * present before loadData runs.
     */
    private Model model;
    /**
     * RefreshLayout刷新类型
     */
    private int status = XREFRESHVIEW_STATUS_REFRESHLAYOUT;
    /**
     * 当前页数
     */
    private int pageNum = 1;
    /**
     * 每页的行数
     */
    private String pageSize = "10";
    /**
     * Adapter position of the row whose cancellation is pending; it is saved in onCancellation and
     * read in getCancellationSuccess.
     */
    private int mPosition = 0;


    private ApprovalListAdapter adapter;

    /**
     * Date range from the last TimeBody event. It is null until one arrives, and while it is null
     * a refresh-flagged request sends nothing.
     */
    public TimeBody mTimeBody;

    public ApprovalListFragment() {

    }

    public ApprovalListFragment(Model model) {
        this.model = model;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_fragment_approval;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // The guard avoids a second registration when initData runs again, which EventBus would
        // reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Starts empty; rows arrive through updateUI.
        adapter = new ApprovalListAdapter(getContext(), new ArrayList<>());
        //初始化adapter并设置RecyclerView
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);

        xRefreshView.setEnableLoadMore(true);
        xRefreshView.setEnableRefresh(true);
        xRefreshView.setOnRefreshLoadMoreListener(this);
        adapter.setOnClickListenerCallBack(new ApprovalListAdapter.OnClickListenerCallBack() {

            @Override
            public void onClick(String id) {
                showProgressDialog();
                mPresenter.getNoApplyFor(id);
            }

            @Override
            public void onCancellation(String id, int pos) {
                showProgressDialog();
                // Saved so the success callback knows which row to mark.
                mPosition = pos;
                mPresenter.getCancellation(id);
            }

            @Override
            public void onShare(String id) {
                showProgressDialog();
                mPresenter.getShare(id);
            }
        });

    }

    /**
     * 触发一次刷新请求
     */

    @Override
    protected void loadData() {
        request();
    }

    private void request() {

        // mPosition is indexed by model.status, so status must be a valid index into the
        // activity's list. An entry flagged for refresh means a TimeBody filter is active: the
        // request uses its dates, and if mTimeBody is null no request is made.
        if (GwycSdkApprovalActivity.mPosition.get(model.status).isRefresh()) {
            if (mTimeBody != null) {
                mPresenter.getNewFinishRoute(mTimeBody.getStartTime(), mTimeBody.getEndTime(), null, String.valueOf(model.status), null, null, null, String.valueOf(pageNum), pageSize);
            }
        } else {
            // Otherwise, a jump bean supplies the dates, employee id and car info id; with no jump
            // bean, only status and page are sent.
            if (model.jumpRouteH5Bean != null) {
                JumpRouteH5Bean jumpRouteH5Bean = model.jumpRouteH5Bean;
                mPresenter.getNewFinishRoute(jumpRouteH5Bean.getBeginDate(), jumpRouteH5Bean.getEndDate(), jumpRouteH5Bean.getEmployeeId(), String.valueOf(model.status), jumpRouteH5Bean.getCarInfoId(), null, null, String.valueOf(pageNum), pageSize);
            } else {
                mPresenter.getNewFinishRoute(null, null, null, String.valueOf(model.status), null, null, null, String.valueOf(pageNum), pageSize);
            }
        }

    }


    @Override
    protected IApprovalPresenter createPresenter() {
        return new ApprovalPresenter(this);
    }

    @Override
    public void getUnFinishedRouteSucc(DataApprovalList.DataBeanX data) {
        if (getActivity() == null) {
            return;
        }
        if (getActivity().isFinishing()) {
        }
    }

    @Override
    public void getUnFinishedRouteFail(String msg) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        ToastUtils.showToast(msg);
        updateUI(null);
    }

    @Override
    public void getNoApplyForSuccess() {
        hideProgressDialog();
        EventBus.getDefault().post(new ApprovalListUpdateEvent());
    }

    @Override
    public void getNoApplyForFailure(String msg) {
        hideProgressDialog();
        ToastUtils.showLocalToast(msg);
    }

    /**
     * The company settings themselves are not used; both this success and the failure go on to
     * request unfinished routes for this status and page.
     */
    @Override
    public void getCompanySettingSucc(boolean isOldUserSettingRule, boolean companyHasOpenTravelService) {
        mPresenter.getUnFinishedRoute(null, null, String.valueOf(model.status), null, String.valueOf(pageNum));
    }

    @Override
    public void getCompanySettingFail(String msg) {
        hideProgressDialog();
        ToastUtils.showLocalToast(msg);
        mPresenter.getUnFinishedRoute(null, null, String.valueOf(model.status), null, String.valueOf(pageNum));
    }

    @Override
    public void getNewFinishRouteSuccess(ApprovalRouteBean bean) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // bean.getData() may be null, which updateUI treats as no rows.
        updateUI(bean.getData());
    }

    @Override
    public void getNewFinishRouteFailure(String msg) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        ToastUtils.showToast(msg);
        // Passing null makes updateUI stop the spinner and, during a load-more, step pageNum back.
        updateUI(null);
    }

    @Override
    public void getCancellationSuccess(DataRouteInfo result) {
        hideProgressDialog();
        // Writes status "5" into the row so it redraws without reloading the list.
        adapter.getData().get(mPosition - 1).setRouteStatus("5");
        adapter.notifyItemChanged(mPosition);
    }

    @Override
    public void getCancellationFailure(String msg) {
        hideProgressDialog();
        ToastUtils.showLocalToast(msg);
    }

    @Override
    public void getShareSuccess(String message) {
        hideProgressDialog();
        ToastUtils.showLocalToast(message);
    }

    @Override
    public void getShareFailure(String msg) {
        hideProgressDialog();
        ToastUtils.showLocalToast(msg);
    }

    private void updateUI(ApprovalRouteBean.ApprovalBean data) {

        List<ApprovalRouteBean.ApprovalBean.RouteData> mList = data == null ? null : data.getData();
        if (status == ApprovalListFragment.XREFRESHVIEW_STATUS_LOADMORE) {
            stopLoad();
            if (mList == null) {
                // Example: a load-more of page 3 returns null, so pageNum drops back to 2 and the
                // next load-more asks for page 3 again.
                pageNum--;
            } else {
                adapter.addData(mList);
            }
        } else {
            stopRefresh();
            // In refresh mode, a missing or empty list replaces the recycler with the no-data
            // view.
            if (mList == null || mList.size() == 0) {
                mRecyclerView.setVisibility(View.GONE);
                noData.setVisibility(View.VISIBLE);
            } else {
                mRecyclerView.setVisibility(View.VISIBLE);
                noData.setVisibility(View.GONE);
                adapter.setData(mList);
            }
        }
        // A page of fewer than 10 rows, matching pageSize, is taken as the last page. For example,
        // 7 rows turn load-more off, while 10 rows or a null list leave it on.
        if (mList != null && mList.size() < 10) {
            xRefreshView.setEnableLoadMore(false);
        } else {
            xRefreshView.setEnableLoadMore(true);
        }
    }

    @OnClick(R2.id.approval_travel)
    public void onClick(View view) {
        if (R.id.approval_travel == view.getId()) {
            CheckApply.getInstance().checkApply(getActivity(), null, false);
        }
    }

    /**
     * A new date range restarts at page 1 in refresh mode and flags every entry in mPosition, so
     * each list reading its entry switches to the TimeBody dates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TimeBody event) {
        mTimeBody = event;
        pageNum = 1;
        status = XREFRESHVIEW_STATUS_REFRESHLAYOUT;
        for (TitlePositionBody positionBody : GwycSdkApprovalActivity.mPosition) {
            positionBody.setRefresh(true);
        }
        request();
    }

    /**
     * This subscriber and the two update methods reload using the current pageNum and mode without
     * resetting them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NoticeEvent.ApprovaList event) {
        request();
    }


    /**
     * With no threadMode set, EventBus delivers on the posting thread. getNoApplyForSuccess posts
     * this event, so a no-apply action ends with a reload.
     */
    @Subscribe
    public void update(ApprovalListUpdateEvent event) {
        request();
    }

    @Subscribe
    public void update(RouteInfoUpdateEvent event) {
        request();
    }

    /**
     * 刷新结束
     */
    private void stopLoad() {
        // Finishes the loading animation only while the activity is alive and the view is still
        // bound.
        if (!getActivity().isFinishing()) {
            if (this.xRefreshView != null) {
                this.xRefreshView.finishLoadMore();
            }
        }
    }

    private void stopRefresh() {
        if (!getActivity().isFinishing()) {
            if (this.xRefreshView != null) {
                this.xRefreshView.finishRefresh();
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        status = XREFRESHVIEW_STATUS_REFRESHLAYOUT;
        // A manual pull clears this status's refresh flag, so request() drops the TimeBody dates
        // and uses the jump-bean or unfiltered query.
        GwycSdkApprovalActivity.mPosition.get(model.status).setRefresh(false);
        request();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNum is advanced before the request, and updateUI rolls it back if the page comes
        // back null.
        pageNum++;
        status = XREFRESHVIEW_STATUS_LOADMORE;
        request();
    }

    public void end(String process) {
        adapter.end(process);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (GwycSdkApprovalActivity.mPosition != null) {
            // Clears the static list shared with the activity, then stops event delivery to this
            // fragment.
            GwycSdkApprovalActivity.mPosition.clear();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getUseCarNoApplyForSuccess() {

    }

    @Override
    public void getUseCarNoApplyForFailure(String failure) {

    }

    @Override
    public void getCarRentListSuccess(JSONObject data) {

    }

    @Override
    public void getCarRentListFailure(String message) {

    }

    @Override
    public void dropCarRentListSuccess(BaseResult baseResult) {

    }

    @Override
    public void dropCarRentListFailure(String message) {

    }

    @Override
    public void cancelCarRentListSuccess(BaseResult baseResult) {

    }

    @Override
    public void cancelCarRentListFailure(String message) {

    }

    /**
     * Per-instance list settings: status is sent as the status filter and also selects this list's
     * entry in GwycSdkApprovalActivity.mPosition; jumpRouteH5Bean may be null.
     */
    static class Model {
        public int status;
        public JumpRouteH5Bean jumpRouteH5Bean;

        public Model(int status, JumpRouteH5Bean jumpRouteH5Bean) {
            this.status = status;
            this.jumpRouteH5Bean = jumpRouteH5Bean;
        }
    }
}
