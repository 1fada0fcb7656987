/*
 * Shows one status tab of car-rent applications as a paged list with pull-to-refresh and
 * load-more. Each request path (resume, refresh, load more, events, finished actions) sets pageNum
 * and the status mode and then calls request(). The presenter answers through
 * getCarRentListSuccess or getCarRentListFailure, and the status mode decides whether the page
 * replaces the list or is appended to it. Cancel, drop and no-reimbursement actions go to the
 * presenter, and on success the list reloads from page one. It reads and writes the host's static
 * mPosition flags at index model.status.
 */
package com.telneria.gwyc.sdk.ui.activity.carrent;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.bean.ApprovalRouteBean;
import com.telneria.gwyc.sdk.entity.body.TimeBody;
import com.telneria.gwyc.sdk.entity.body.TitlePositionBody;
import com.telneria.gwyc.sdk.entity.event.ApprovalListUpdateEvent;
import com.telneria.gwyc.sdk.entity.event.RouteInfoUpdateEvent;
import com.telneria.gwyc.sdk.entity.notice.NoticeEvent;
import com.telneria.gwyc.sdk.mvp.BaseMvpFragment;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.activity.approval.MyRecycleView;
import com.telneria.gwyc.sdk.ui.activity.approvalcar.ApprovalCarRentPresenter;
import com.telneria.gwyc.sdk.ui.activity.approvalcar.IApprovalCarRentPresenter;
import com.telneria.gwyc.sdk.ui.activity.approvalcar.IApprovalCarRentView;
import com.telneria.gwyc.sdk.ui.activity.approvalcar.RentCarListAdapter;
import com.telneria.gwyc.sdk.utils.TipUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.dialog.ConfirmDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的申请列表
 */
public class ApprovalCarRentListFragment extends BaseMvpFragment<IApprovalCarRentPresenter> implements IApprovalCarRentView, OnRefreshLoadMoreListener, RentCarListAdapter.OnNoApplyForListener  {

    /**
     * 加载更多
     */
    private final static int XREFRESHVIEW_STATUS_LOADMORE = 0x1;
    /**
     * Mode marking a request as a page-one replace, as opposed to the load-more append mode above.
     */
    private final static int XREFRESHVIEW_STATUS_REFRESHLAYOUT = 0x2;
    @BindView(R2.id.xrefreshview)
    SmartRefreshLayout xRefreshView;
    @BindView(R2.id.recycler_view)
    MyRecycleView mRecyclerView;
    @BindView(R2.id.no_data)
    View noData;
    @BindView(R2.id.approval_travel)
    TextView tvApprovalTravel;

    /**
     * Set before each request and read only when the response arrives, so a later request
     * overwrites the mode an earlier response will see.
     */
    private int status = XREFRESHVIEW_STATUS_REFRESHLAYOUT;
    private RentCarListAdapter adapter;
    /**
     * One-based page sent to the presenter. Load more raises it, and a failed load more lowers it
     * again.
     */
    private int pageNum = 1;
    private String pageSize = "10";
    private int mPosition = 0;
    /**
     * Empty array handed to the adapter at creation; later pages go through setData or addData.
     */
    private JSONArray car_rent_list = new JSONArray();

    @BindView(R2.id.approlval_no_data_hint)
    ImageView approlval_no_data_hint;
    @BindView(R2.id.rv_container)
    LinearLayout rv_container;

    @Override
    protected IApprovalCarRentPresenter createPresenter() {
        return new ApprovalCarRentPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_fragment_carrent_approval;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//该对象上下文注册一个事件订阅者
        }

        //自定义样式
        adapter = new RentCarListAdapter(car_rent_list, getContext(),this);
        // The adapter and this fragment as its no-apply listener are set before refresh is
        // enabled, so the first response has somewhere to land.
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnNoApplyForListener(this);
        xRefreshView.setEnableLoadMore(true);
        xRefreshView.setEnableRefresh(true);
        xRefreshView.setOnRefreshLoadMoreListener(this);
        approlval_no_data_hint.setImageResource(R.mipmap.gwycsdk_ic_carrent_no_data);
        // The travel button starts hidden, so its click handler only fires if something shows it
        // again.
        tvApprovalTravel.setVisibility(View.GONE);
    }

    @Override
    protected void loadData() {

    }

    private  Model model;
    /**
     * model.status is the server status filter and also the index into the host's mPosition list.
     */
    public ApprovalCarRentListFragment(Model model){
        this.model = model;
    }

    public void cancelApply(String id){
        // The result comes back through cancelCarRentListSuccess or cancelCarRentListFailure.
        mPresenter.getCancelApplyData(id);
    }

    public void dropApply(String id){
        // The result comes back through dropCarRentListSuccess or dropCarRentListFailure.
        mPresenter.getDropApplyData(id);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page one in replace mode on every resume.
        reload();
    }

    /**
     * Resets paging and the mode together; leaving LOADMORE set would make the page-one response
     * get appended.
     */
    private void reload() {
        pageNum = 1;
        status = XREFRESHVIEW_STATUS_REFRESHLAYOUT;
        request();
    }

    private void request() {
        // The page number is sent as text; the page size is not passed here.
        mPresenter.getRentCarData(String.valueOf(pageNum),model.status);
    }

    /**
     * 用车申请列表加载成功
     */
    @Override
    public void getCarRentListSuccess(JSONObject messageBean) {
        Log.e("getCarRentListSuccess","messageBean");
        // org.json getJSONArray throws when "data" is missing or not an array. The catch
        // then handles it as a failed request.
        try {

            JSONArray itemlistJSON = messageBean.getJSONArray("data");
            // Load more appends without the empty check, so an empty extra page leaves the list
            // and the empty view as they were.
            if (status == XREFRESHVIEW_STATUS_LOADMORE) {
                stopLoad();
                adapter.addData(itemlistJSON);
            } else {
                stopRefresh();
                // Only a replace toggles the empty state: zero items hides the list container and
                // shows noData.
                if (itemlistJSON == null || itemlistJSON.length() == 0) {
                    rv_container.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.GONE);
                    noData.setVisibility(View.VISIBLE);
                }else {
                    rv_container.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    noData.setVisibility(View.GONE);
                    adapter.setData(itemlistJSON);
                }


            }
            // A page shorter than 10 is taken as the last one. For example, 7 items disable load
            // more, while exactly 10 keep it enabled and the next page may come back empty.
            if (itemlistJSON != null && itemlistJSON.length() < 10) {
                xRefreshView.setEnableLoadMore(false);
            } else {
                xRefreshView.setEnableLoadMore(true);
            }
        } catch (Exception e) {
            // A parse error goes through the same rollback as a server failure.
            getCarRentListFailure(e.getMessage());
        }

    }

    @Override
    public void getCarRentListFailure(String msg) {
        Log.e("getCarRentListFailure","error");
        if (status == XREFRESHVIEW_STATUS_LOADMORE) {
            // Rolls back the increment from onLoadMore. If page 3 fails, pageNum returns to 2 and
            // the next load more asks for 3 again.
            pageNum--;
            stopLoad();
        } else {
            stopRefresh();
        }
    }

    @Override
    public void cancelCarRentListSuccess(BaseResult assistantsServiceBean) {
            // Reloads from page one in replace mode after a successful cancel.
            reload();
    }

    @Override
    public void cancelCarRentListFailure(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void dropCarRentListSuccess(BaseResult assistantsServiceBean) {
            // Reloads from page one in replace mode after a successful drop.
            reload();
    }

    @Override
    public void dropCarRentListFailure(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void getUseCarNoApplyForSuccess() {
        // Besides reloading page one, this success clears this tab's own refresh flag.
        hideProgressDialog();
        pageNum = 1;
        status = XREFRESHVIEW_STATUS_REFRESHLAYOUT;
        // Relies on the host having added an entry at index model.status; a shorter list throws
        // here.
        ApprovalCarRentFragment.mPosition.get(model.status).setRefresh(false);
        request();
    }

    @Override
    public void getUseCarNoApplyForFailure(String msg) {
        hideProgressDialog();
        ToastUtils.showToastCenter(ToastUtils.State.COMMON, msg);
    }

    @OnClick({R2.id.approval_travel})
    public void onClick(View view) {
        // One handler serves the bound click, so it checks which view was clicked.
        if (R.id.approval_travel == view.getId()) {
            ActivityLauncher.viewApplyCarByType(getContext());
        }
    }
    /**
     * 刷新用车申请页面数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TimeBody vo) {
        // Marks every tab's shared entry as needing a refresh. Page one is then reloaded
        // in replace mode.
        pageNum = 1;
        status = XREFRESHVIEW_STATUS_REFRESHLAYOUT;
        // Flags the entries of all tabs, not only this one.
        for (TitlePositionBody body : ApprovalCarRentFragment.mPosition
        ) {
            body.setRefresh(true);
        }
        request();
    }

    /**
     * 接收服务端通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NoticeEvent.ApprovaList vo) {
        // Delivered on the main thread, like the TimeBody handler above.
        reload();
    }
    /**
     * Without a threadMode, EventBus calls this on the posting thread.
     */
    @Subscribe
    public void update(ApprovalListUpdateEvent evt) {
        reload();
    }
    @Subscribe
    public void update(RouteInfoUpdateEvent evt) {
        reload();
    }
    /**
     * Carries the tab index from the host; 0 to 4 in the shown pager.
     */
    static class Model {
        public Model(int status) {
            this.status = status;
        }
        public int status;
    }
    /**
     * 停止刷新和加载的动画
     */
    private void stopLoad() {
        // Skips stopping the animation once the activity is finishing or after the refresh view
        // field has been cleared.
        if (!getActivity().isFinishing()) {
            if (xRefreshView != null) {
                xRefreshView.finishLoadMore();
            }
        }
    }
    private void stopRefresh() {
        if (!getActivity().isFinishing()) {
            if (xRefreshView != null) {
                xRefreshView.finishRefresh();
            }
        }
    }
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Same reset as reload(), plus clearing this tab's refresh flag.
        pageNum = 1;
        status = XREFRESHVIEW_STATUS_REFRESHLAYOUT;
        ApprovalCarRentFragment.mPosition.get(model.status).setRefresh(false);
        request();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Increments first so the request asks for the next page; a failure undoes it.
        pageNum++;
        status = XREFRESHVIEW_STATUS_LOADMORE;
        request();
    }
    /** 申请记录列表 点击“无需报销”*/
    @Override
    public void noApplyFor(String id) {
        showNoApplyForDialog(id);
    }
    private void updateUI(ApprovalRouteBean.ApprovalBean approvalBean) {

    }
    private void showNoApplyForDialog(String id) {
        // Confirming sends the id to the presenter, and the outcome arrives in
        // getUseCarNoApplyForSuccess or getUseCarNoApplyForFailure.
        TipUtils.showTip(getContext(),"提示","设为不需要报销后，该用车记录将不能再提交报销申请，是否确定要设为无需报销？","确定",true, new ConfirmDialog.PositiveListener() {
            @Override
            public void onClick(View v, ConfirmDialog dialog) {
                hideProgressDialog();
                mPresenter.getUseCarNoApplyForData(id);
                dialog.dismiss();
            }
        }, false, Gravity.CENTER);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops delivery of TimeBody, notice and update events after destroy.
        EventBus.getDefault().unregister(this);
    }


    /**--------------------------------------------------外部刷新----------------------------------*/
    public void end(String position){

    }
}
