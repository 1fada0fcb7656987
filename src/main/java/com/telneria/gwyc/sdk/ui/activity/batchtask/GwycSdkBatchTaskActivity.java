/*
 * Shows a paged, pull-to-refresh list of task routes, lets the user pick routes that share one
 * task company id, and hands the picked list on. init reads the launch extras and wires up the
 * adapter and the refresh layout. requestNet, onRefresh and onLoadMore all go through request, and
 * its answer comes back in showTaskListData or showError. status and pageNum are set before each
 * request and read when its answer arrives, so they decide whether a page replaces or extends the
 * list and which page number is kept. The confirm button either stores the picks in DataHolder and
 * opens the batch apply screen, or returns them as a result, depending on the from extra.
 */
package com.telneria.gwyc.sdk.ui.activity.batchtask;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.DataHolder;
import com.telneria.gwyc.sdk.entity.bean.ApprovalRouteBean;
import com.telneria.gwyc.sdk.newbase.base.BaseMvpActivity;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.utils.ActivityManager;
import com.telneria.gwyc.sdk.utils.ColorTransformUtils;
import com.telneria.gwyc.sdk.utils.TipUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 批量事务 他人事务 选择
 */
public class GwycSdkBatchTaskActivity extends BaseMvpActivity<BatchTaskListPresenter> implements BatchTaskContract.View, OnRefreshLoadMoreListener {
    /**
     * 从新建批量申请行程过来
     */
    public final static int FROM_ROUTE_LIST = 0;
    /**
     * 从编辑事务信息过来
     */
    public final static int FROM_ROUTE_APPLY_INFO = 1;
    //传入参数
    public static final String PARAM_FROM = "from";
    /**
     * The same key string names the routes passed in and the selection sent back in
     * RESULT_BATCH_ROUTE_INFO.
     */
    public static final String PARAM_BATCH_ROUTE_INFO = "batchRouteInfo";

    //回传参数
    public static final String RESULT_BATCH_ROUTE_INFO = "batchRouteInfo";
    /**
     * Despite its RESULT_ prefix, init reads this key from the launch intent; a non-empty value
     * hides the select-all control and is passed on to the batch apply screen.
     */
    public static final String RESULT_IS_TASK = "isTask";

    @BindView(R2.id.apply_route_cb_select)
    CheckBox applyRouteCbSelect;
    @BindView(R2.id.apply_route_tv_select_all)
    LinearLayout applyRouteTvSelectAll;
    @BindView(R2.id.apply_route_tv_number)
    TextView applyRouteTvNumber;
    @BindView(R2.id.apply_route_btn)
    Button applyRouteBtn;
    @BindView(R2.id.apply_route_ll_bottom)
    LinearLayout applyRouteLlBottom;
    @BindView(R2.id.apply_route_tv_num)
    TextView applyRouteTvNum;
    @BindView(R2.id.titlebar_iv_back)
    ImageView titlebarIvBack;
    @BindView(R2.id.titlebar_rl)
    RelativeLayout titlebarRl;
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.xrefreshview)
    SmartRefreshLayout xrefreshview;
    private BatchTaskAdapter batchTaskAdapter;
    private int from = FROM_ROUTE_LIST;//从哪的生成的跳转过来的  默认新建批量申请行程
    /**
     * Routes handed in by the caller, null when the extra is absent; updateUI applies them to the
     * adapter's selection after every page.
     */
    private List<ApprovalRouteBean.ApprovalBean.RouteData> beans;
    private String isTask;

    private static final int XREFRESHVIEW_STATUS_LOADMORE = 1;
    /**
     * Set by onRefresh or onLoadMore just before a request, then read by updateUI and showError to
     * tell which kind of load an answer belongs to.
     */
    private static final int XREFRESHVIEW_STATUS_REFRESHLAYOUT = 2;
    private int status = XREFRESHVIEW_STATUS_REFRESHLAYOUT;
    /**
     * Page index starting at 1 that is sent with each request; reset to 1 on refresh and raised by
     * one on load more.
     */
    private int pageNum = 1;
    /**
     * Select-all state: toggled by the select-all click and overwritten by changeBtn whenever the
     * adapter reports a change.
     */
    private boolean isAllChose = false;


    @Override
    protected BatchTaskListPresenter createPresenter() {
        return new BatchTaskListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_batch_task;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ActivityManager.getInstance().registerActivity(this);
        if (getIntent() != null) {
            // from falls back to FROM_ROUTE_LIST when the extra is missing.
            from = getIntent().getIntExtra(PARAM_FROM, FROM_ROUTE_LIST);
            beans = (List<ApprovalRouteBean.ApprovalBean.RouteData>) getIntent().getSerializableExtra(PARAM_BATCH_ROUTE_INFO);
            isTask = getIntent().getStringExtra(RESULT_IS_TASK);
        }
        // The adapter starts empty; rows arrive only through updateUI.
        batchTaskAdapter = new BatchTaskAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(batchTaskAdapter);
        xrefreshview.setOnRefreshLoadMoreListener(this);
        batchTaskAdapter.setEmptyView(R.layout.gwycsdk_item_empty_data_view);
        batchTaskAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A row may be toggled only when nothing is selected yet or when its task company
                // id equals that of the first selected row, so all picks share one company; e.g.
                // with a row of company A picked, tapping a row of company B only shows the tip.
                if (batchTaskAdapter.getSelectList().size() == 0 || batchTaskAdapter.getSelectList().get(0).getTaskCompanyId().equals(batchTaskAdapter.getItem(position).getTaskCompanyId())) {
                    batchTaskAdapter.setSingleData(position);
                } else {
                    TipUtils.showTip(GwycSdkBatchTaskActivity.this, "批量申请只能选择同一个项目主体的任务行程");
                }
            }
        });
        batchTaskAdapter.setListener(new BatchTaskAdapter.SelectChangeListener() {
            @Override
            public void onChange(int selectSize, boolean isSelect) {
                changeBtn(selectSize, isSelect);
            }
        });

        // Any non-empty isTask value hides select-all but keeps its layout space, because
        // INVISIBLE is used rather than GONE.
        if (!TextUtils.isEmpty(isTask)) {
            applyRouteTvSelectAll.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void requestNet() {
        request();
    }

    private void request() {
        // Asks the presenter for page pageNum; the answer reaches showTaskListData or showError.
        mPresenter.getBatchTaskListInfo(null, null, String.valueOf(pageNum), "1");
    }

    @OnClick({R2.id.titlebar_iv_back, R2.id.apply_route_tv_select_all, R2.id.apply_route_btn})
    public void onClick(View view) {
        if (R.id.titlebar_iv_back == view.getId()) {
            finish();
        } else if (R.id.apply_route_tv_select_all == view.getId()) {
            // Flips the local flag and asks the adapter to select or clear every row.
            isAllChose = !isAllChose;
            batchTaskAdapter.setAllData(isAllChose);
        } else if (R.id.apply_route_btn == view.getId()) {
            List<ApprovalRouteBean.ApprovalBean.RouteData> selectList = batchTaskAdapter.getSelectList();
            // With FROM_ROUTE_LIST the selection goes through DataHolder to the batch apply
            // screen, and with FROM_ROUTE_APPLY_INFO it is returned as RESULT_OK data. For any
            // other from value nothing is passed on, but the screen still finishes.
            if (from == FROM_ROUTE_LIST) {
                DataHolder.getInstance().setRouteBenas(selectList);
                //跳转新建批量申请行程页面
                ActivityLauncher.viewBatchApplyForActivity(this, isTask);
            } else if (from == FROM_ROUTE_APPLY_INFO) {
                Intent intent = new Intent();
                intent.putExtra(RESULT_BATCH_ROUTE_INFO, (Serializable) selectList);
                setResult(RESULT_OK, intent);
            }
            finish();
        }
    }

    private void updateUI(ApprovalRouteBean.ApprovalBean approvalBean) {
        // Load more appends the page, skipping it if its data is null, while a refresh replaces
        // the whole list.
        if (status == XREFRESHVIEW_STATUS_LOADMORE) {
            stopLoad();
            if (approvalBean.getData() != null) {
                batchTaskAdapter.addData(approvalBean.getData());
            }
        } else {
            stopRefresh();
            batchTaskAdapter.setList(approvalBean.getData());
        }
        // Load more stays on unless a page returns fewer than 10 rows; e.g. 7 rows turn it off,
        // while 10 rows or null data leave it on.
        if (approvalBean.getData() != null && approvalBean.getData().size() < 10) {
            xrefreshview.setEnableLoadMore(false);
        } else {
            xrefreshview.setEnableLoadMore(true);
        }
        // The bottom bar with the count and the confirm button shows only while the adapter holds
        // rows.
        if (batchTaskAdapter.getData().size() != 0) {
            applyRouteLlBottom.setVisibility(View.VISIBLE);
        } else {
            applyRouteLlBottom.setVisibility(View.GONE);
        }
        // Shows the size of this page alone, or 0 when data is null, not the total held by the
        // adapter.
        applyRouteTvNum.setText((approvalBean.getData() != null ? approvalBean.getData().size() : 0) + "");
        // The passed-in routes are applied again after every page, appended ones included.
        batchTaskAdapter.setSelectData(beans);
    }

    @Override
    public void showTaskListData(ApprovalRouteBean.ApprovalBean datas) {
        updateUI(datas);
    }

    /**
     * Both indicators are stopped for the error case. A failed load more gives back its page number.
     */
    @Override
    public void showError(String errorMsg, boolean isReLogin, String code) {
        // e.g. a failed request for page 3 sets pageNum back to 2, so the next load more asks for
        // page 3 again.
        if (status == XREFRESHVIEW_STATUS_LOADMORE && pageNum > 1) {
            pageNum--;
        }
        stopLoad();
        stopRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageNum is raised before the request, and showError takes it back if that request fails.
        pageNum++;
        status = XREFRESHVIEW_STATUS_LOADMORE;
        request();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets the button, the counter and the select-all box before reloading from page 1,
        // since a refresh replaces the whole list.
        changeBtn(0, false);
        pageNum = 1;
        status = XREFRESHVIEW_STATUS_REFRESHLAYOUT;
        request();
    }

    private void stopLoad() {
        // The view binding's unbind sets xrefreshview to null, so an answer that arrives late must
        // not touch it.
        if (xrefreshview != null) {
            xrefreshview.finishLoadMore();
        }
    }

    private void stopRefresh() {
        if (xrefreshview != null) {
            xrefreshview.finishRefresh();
        }
    }

    /**
     * Mirrors an adapter selection report into the UI: the check box and isAllChose follow isAll,
     * and the confirm button is disabled with dark text at zero picks and enabled with white text
     * otherwise; e.g. 3 picks give an enabled button and the label "3个任务".
     */
    private void changeBtn(int selectSize, boolean isAll) {
        if (isAll) {
            applyRouteCbSelect.setChecked(true);
        } else {
            applyRouteCbSelect.setChecked(false);
        }
        isAllChose = isAll;
        if (selectSize == 0) {
            applyRouteBtn.setEnabled(false);
            applyRouteBtn.setTextColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_41485d));
        } else {
            applyRouteBtn.setEnabled(true);
            applyRouteBtn.setTextColor(ColorTransformUtils.getColor(R.color.white));
        }
        applyRouteTvNumber.setText(selectSize + "个任务");
    }
}
