/*
 * Lists approval routes page by page, lets the user tick some, and passes the ticked routes on.
 * initData reads the launch extras, hands any preselected routes to the adapter and requests page
 * 1 from the presenter. The presenter answers through getBatchApplyRouteListSucc or
 * getBatchApplyRouteListFail, and both call updateUI. There the status field, set by onRefresh or
 * onLoadMore before each request, decides whether the page replaces the list or is appended to it.
 * The adapter reports selection changes through onChange, which updates the checkbox, the count
 * label and the done button. The done button either stores the selection in DataHolder and opens
 * the batch apply screen, or returns it as the activity result, depending on from.
 */
package com.telneria.gwyc.sdk.ui.activity.batchapply.routelist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.DataHolder;
import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.bean.ApprovalRouteBean;
import com.telneria.gwyc.sdk.mvp.BaseMvpActivity;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.utils.ActivityManager;
import com.telneria.gwyc.sdk.utils.ColorTransformUtils;
import com.telneria.gwyc.sdk.utils.TipUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.apply.ApplyForUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GwycSdkApplyRouteListActivity extends BaseMvpActivity<IApplyRouteListPresenter> implements ApplyRouteListAdapter.SelectChangeListener, OnRefreshLoadMoreListener, IApplyRouteListListView {
    @BindView(R2.id.apply_route_cb_select)
    CheckBox applyRouteCbSelect;
    @BindView(R2.id.apply_route_tv_select_all)
    View applyRouteTvSelectAll;
    @BindView(R2.id.apply_route_tv_number)
    TextView applyRouteTvNumber;
    @BindView(R2.id.apply_route_btn)
    Button applyRouteBtnDone;
    @BindView(R2.id.apply_route_ll_bottom)
    View vBotoom;
    @BindView(R2.id.xrefreshview)
    SmartRefreshLayout xRefreshView;
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.no_data)
    View noData;
    @BindView(R2.id.apply_route_tv_num)
    TextView tvNum;
    @BindView(R2.id.apply_route_ll_num)
    View vNum;

    /**
     * Written just before each request and read when the answer arrives, so a response is handled
     * as the kind of request that caused it.
     */
    private static final int XREFRESHVIEW_STATUS_LOADMORE = 1;
    private static final int XREFRESHVIEW_STATUS_REFRESHLAYOUT = 2;
    /**
     * Starts as refresh so the first response from initData replaces the empty adapter list
     * instead of appending to it.
     */
    private int status = XREFRESHVIEW_STATUS_REFRESHLAYOUT;
    /**
     * onRefresh resets this to 1 and onLoadMore increments it before requesting, so a refresh
     * followed by two load-mores asks for pages 1, 2 and 3.
     */
    private int pageNum = 1;  //默认查询第一页
    private int from = 0; //是否从行程单申请出行过来的
    public static final String PARAM_FROM = "from";
    public static final String PARAM_BATCH_ROUTE_INFO = "batchRouteInfo";
    //行程单申请出行
    public static final int FROM_ROUTE_APPLYINFO = 1;
    /**
     * Equals the default passed to getIntExtra, so a launch without PARAM_FROM takes the
     * route-list path in onClick.
     */
    public static final int FROM_ROUTE_LIST = 0;
    //把选中的行程单返回
    public static final String RESULT_BATCH_ROUTE_INFO = "batchRouteInfo";

    //选中的在数据重新加载后 展示为已选中
    private List<ApprovalRouteBean.ApprovalBean.RouteData> beans = null;

    /**
     * Read from the intent under RESULT_IS_TASK and passed unchanged with every page request.
     */
    private String isTask;
    public static final String RESULT_IS_TASK = "isTask";

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_apply_route_list;
    }

    @Override
    protected void configToolBar(View rootView, TextView centerTitle) {
        centerTitle.setText("选择提交行程");
    }

    private ApplyRouteListAdapter adapter;

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        // With a null intent, from stays 0, beans stays null and isTask stays null.
        if(intent != null) {
            from = intent.getIntExtra(PARAM_FROM, 0);
            // The cast checks only that the extra is a List; its elements are not checked here.
            beans = (List<ApprovalRouteBean.ApprovalBean.RouteData>) intent.getSerializableExtra(PARAM_BATCH_ROUTE_INFO);
            isTask = intent.getStringExtra(RESULT_IS_TASK);
        }

        ActivityManager.getInstance().registerActivity(this);
        adapter = new ApplyRouteListAdapter(new ArrayList<>());
        adapter.setListener(this);
        // Runs before any data arrives, so the adapter holds the preselected routes and can show
        // them as ticked once pages are loaded.
        adapter.setSelectData(beans);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        xRefreshView.setEnableLoadMore(true);
        xRefreshView.setEnableRefresh(true);
        xRefreshView.setOnRefreshLoadMoreListener(this);
        xRefreshView.setFooterHeight(30f);
        request();
        // Sets the initial button and label from the adapter's selection count, with the
        // select-all checkbox unticked.
        changeBtn(adapter.getSelectList().size(), false);
        // Presets a cancelled result, so leaving without pressing done reports RESULT_CANCELED;
        // the done button overwrites it with RESULT_OK.
        if (from == FROM_ROUTE_APPLYINFO) {
            setResult(RESULT_CANCELED);
        }
    }

    private void request() {
        // Start and end times are always null here, so only the page number and isTask vary
        // between requests.
        mPresenter.getBatchApplyRouteList(null, null, String.valueOf(pageNum), isTask);
    }

    @OnClick({R2.id.apply_route_tv_select_all, R2.id.apply_route_btn, R2.id.apply_route_btn_reimbur})
    public void onClick(View view) {
        // Uses an if chain rather than a switch because R.id values in a library module are not
        // compile-time constants.
        if (R.id.apply_route_btn_reimbur == view.getId()) {
            //申请出行
            ApplyForUtils.getApplyForGoingOut(this, 1, new ApplyForUtils.OnUseCarCallBack() {
                @Override
                public void onSuccessCallBack() {
                    // The apply screen opens only when getFirstApply is true; otherwise only a tip
                    // is shown and this screen stays open.
                    if (UserHelper.getInstance().getFirstApply()) {
                        ActivityLauncher.viewApplyForActivity(GwycSdkApplyRouteListActivity.this, "申请出行", "2");
                    } else {
                        TipUtils.showTip(GwycSdkApplyRouteListActivity.this, "您所在企业不支持此出行方式!");
                    }
                }
            });
        } else if (R.id.apply_route_tv_select_all == view.getId()) {
            adapter.selectAll();
        } else if (R.id.apply_route_btn == view.getId()) {
            //将选取的行程单保存下来, 返回申请出行
            List<ApprovalRouteBean.ApprovalBean.RouteData> selectList = adapter.getSelectList();
            // Any other value of from adds no extra result before finish, so the preset
            // RESULT_CANCELED is returned.
            if (from == FROM_ROUTE_LIST) {
                DataHolder.getInstance().setRouteBenas(selectList);
                ActivityLauncher.viewBatchApplyForActivity(this);
            } else if (from == FROM_ROUTE_APPLYINFO) {
                Intent intent = new Intent();
                intent.putExtra(RESULT_BATCH_ROUTE_INFO, (Serializable) selectList);
                setResult(RESULT_OK, intent);
            }
            // Runs for both branches, so this screen never stays on the back stack after done.
            finish();
        }
    }

    @Override
    protected IApplyRouteListPresenter createPresenter() {
        return new ApplyRouteListPresenter(this);
    }

    @Override
    public void getBatchApplyRouteListSucc(ApprovalRouteBean.ApprovalBean bean) {
        // Responses can arrive after the user has left; returning here keeps updateUI from
        // touching views of a finishing activity.
        if (isFinishing()) {
            return;
        }
        updateUI(bean);
    }

    @Override
    public void getBatchApplyRouteListFail(String ex) {
        if (isFinishing()) {
            return;
        }
        ToastUtils.showToast(ex);
        // A failure is shown as a toast and then handled like an empty response.
        updateUI(null);
    }

    private void updateUI(ApprovalRouteBean.ApprovalBean bean) {
        // A null bean, as in the failure path, becomes a null list, and a null list is handled
        // like an empty one.
        List<ApprovalRouteBean.ApprovalBean.RouteData> dataList = bean == null ? null : bean.getData();
        // In load-more mode the page goes to addData as it is, even when null or empty, and the
        // no-data view is never shown.
        if (status == XREFRESHVIEW_STATUS_LOADMORE) {
            stopLoad();
            adapter.addData(dataList);
        } else {
            stopRefresh();
            // An empty first page hides the list, the count row and the bottom bar, and shows the
            // no-data view instead.
            if (dataList == null || dataList.size() == 0) {
                vNum.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.GONE);
                noData.setVisibility(View.VISIBLE);
                vBotoom.setVisibility(View.GONE);
            } else {
                mRecyclerView.setVisibility(View.VISIBLE);
                noData.setVisibility(View.GONE);
                vNum.setVisibility(View.VISIBLE);
                vBotoom.setVisibility(View.VISIBLE);
                adapter.replaceData(dataList);
            }
        }
        tvNum.setText(adapter.getDataSize() - 1 + "");
        // Every response turns load-more off, and nothing in this class turns it back on.
        xRefreshView.setEnableLoadMore(false);
    }

    /**
     * Both stop methods do nothing if the activity is finishing or the layout is no longer bound,
     * so late callbacks are ignored.
     */
    private void stopLoad() {
        if (isFinishing()) {
            return;
        }
        if (xRefreshView != null) {
            xRefreshView.finishLoadMore();
        }
    }

    private void stopRefresh() {
        if (isFinishing()) {
            return;
        }
        if (xRefreshView != null) {
            xRefreshView.finishRefresh();
        }
    }

    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets the button and label to zero selections before the list is reloaded from page 1.
        changeBtn(0, false);
        pageNum = 1;
        status = XREFRESHVIEW_STATUS_REFRESHLAYOUT;
        request();
    }

    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNum++;
        status = XREFRESHVIEW_STATUS_LOADMORE;
        request();
    }

    @Override
    public void onChange(int size, boolean flag) {
        changeBtn(size, flag);
    }

    private void changeBtn(int size, boolean flag) {
        if (flag) {
            applyRouteCbSelect.setChecked(true);
        } else {
            applyRouteCbSelect.setChecked(false);
        }
        // A zero count disables the done button and dims its text, so onClick is never reached
        // with an empty selection from this button; for example, size 3 enables it and shows
        // "3个行程".
        if (size == 0) {
            applyRouteBtnDone.setEnabled(false);
            applyRouteBtnDone.setTextColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_41485d));
        } else {
            applyRouteBtnDone.setEnabled(true);
            applyRouteBtnDone.setTextColor(ColorTransformUtils.getColor(R.color.white));
        }
        applyRouteTvNumber.setText(size + "个行程");
    }
}
