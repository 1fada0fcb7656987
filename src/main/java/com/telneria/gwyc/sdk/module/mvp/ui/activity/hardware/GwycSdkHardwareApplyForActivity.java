/*
 * Shows a paged, selectable list of trips for batch reimbursement and sends the selected ones to a
 * web page. The presenter fetches a page by number and answers through showHardwareApplyForData or
 * showError. Pull-to-refresh and load-more set isRefresh and pageNum before each request, so the
 * shared response handlers know whether to replace or append. The adapter reports each selection
 * change back through its listener, which updates the count label, the select-all box and whether
 * the submit button is enabled.
 */
package com.telneria.gwyc.sdk.module.mvp.ui.activity.hardware;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.entity.response.DataApprovalList;
import com.telneria.gwyc.sdk.module.mvp.contract.HardwareApplyForContract;
import com.telneria.gwyc.sdk.module.mvp.presenter.HardwareApplyForPresenter;
import com.telneria.gwyc.sdk.module.mvp.ui.adapter.HardwareApplyForAdapter;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.newbase.base.BaseMvpActivity;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.utils.ColorTransformUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class GwycSdkHardwareApplyForActivity extends BaseMvpActivity<HardwareApplyForPresenter> implements HardwareApplyForContract.View, OnRefreshLoadMoreListener {

    @BindView(R2.id.titlebar_tv_title)
    TextView titlebarTvTitle;
    @BindView(R2.id.titlebar_iv_back)
    ImageView titlebarIvBack;
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.xrefreshview)
    SmartRefreshLayout xrefreshview;
    @BindView(R2.id.reimbursement_tv_number)
    TextView reimbursementTvNumber;
    @BindView(R2.id.reimbursement_btn_reimbur)
    Button reimbursementBtnReimbur;
    @BindView(R2.id.reimbursement_ll_bottom)
    LinearLayout reimbursementLlBottom;
    @BindView(R2.id.cb_all_chose)
    CheckBox cbAllChose;
    /**
     * Next page to request, starting at 1. It advances only after a non-empty page arrives, so a
     * failed or empty load-more asks for the same page again.
     */
    private int pageNum = 1;
    /**
     * Tells the response handlers whether the pending request came from a refresh (replace the
     * list) or a load-more (append). It starts true so the first load from requestNet replaces the
     * empty list.
     */
    private boolean isRefresh = true;
    private HardwareApplyForAdapter hardwareApplyForAdapter;

    @Override
    protected HardwareApplyForPresenter createPresenter() {
        return new HardwareApplyForPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_hardware_apply_for;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        titlebarTvTitle.setText("批量报销");
        hardwareApplyForAdapter = new HardwareApplyForAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(hardwareApplyForAdapter);
        // Inflated without a parent; the adapter shows it whenever its data list is empty.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.gwycsdk_empty_no_data, null);
        hardwareApplyForAdapter.setEmptyView(emptyView);
        xrefreshview.setOnRefreshLoadMoreListener(this);
        hardwareApplyForAdapter.setOnItemClickListener((adapter, view, position) -> {
            hardwareApplyForAdapter.selectItem(position);
        });
        // chosePosition is used as the count of selected rows. With 0 the button is disabled and
        // greyed; otherwise it is enabled. With 3 the label reads 3 followed by the trip unit.
        // isAll copies the adapter's all-selected state into the checkbox.
        hardwareApplyForAdapter.setListener((chosePosition, isAll) -> {
            if (chosePosition == 0) {//全不选择
                reimbursementBtnReimbur.setEnabled(false);
                reimbursementBtnReimbur.setTextColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_41485d));
                reimbursementBtnReimbur.setBackgroundResource(R.drawable.gwycsdk_bg_common_btn_25dp_f8);
            } else {
                reimbursementBtnReimbur.setEnabled(true);
                reimbursementBtnReimbur.setTextColor(ColorTransformUtils.getColor(android.R.color.white));
                reimbursementBtnReimbur.setBackgroundResource(R.drawable.gwycsdk_bg_common_btn_25dp_41);
            }
            reimbursementTvNumber.setText(chosePosition + "个行程");
            cbAllChose.setChecked(isAll);
        });

    }

    @Override
    protected void requestNet() {
        // First load: pageNum is 1 and isRefresh is true at this point, so the response replaces
        // the list.
        mPresenter.getHardwareApplyForData(String.valueOf(pageNum));
    }


    @OnClick({R2.id.ll_all_chose, R2.id.reimbursement_btn_reimbur})
    public void onClick(View view) {
        if (R.id.ll_all_chose == view.getId()) {
            hardwareApplyForAdapter.selectAll();
        } else if (R.id.reimbursement_btn_reimbur == view.getId()) {
            // The ids of the selected rows are built into the reimbursement page URL. Finishing
            // afterwards closes this screen, so back navigation from the web page does not return
            // to it.
            ActivityLauncher.viewH5WebActivity(this, HttpConfig.H5Url.reimbursement(DataApprovalList.DataBeanX.DataBean.getIds(hardwareApplyForAdapter.getSelectList())));
            finish();
        }
    }


    @Override
    public void showHardwareApplyForData(DataApprovalList.DataBeanX body) {
        int size = 0;
        // On a null or empty response, pageNum stays put: a refresh clears the list and a
        // load-more marks the end of the data. The bottom bar is hidden only if nothing is
        // loaded, so rows already shown keep it.
        if (body == null || body.getData() == null || body.getData().size() == 0) {
            if (isRefresh) {
                xrefreshview.finishRefresh();
                hardwareApplyForAdapter.setList(new ArrayList<>());
            } else {
                xrefreshview.finishLoadMoreWithNoMoreData();
            }
            if (hardwareApplyForAdapter.getData().size() == 0) {
                reimbursementLlBottom.setVisibility(View.GONE);
            }
            return;
        } else {
            reimbursementLlBottom.setVisibility(View.VISIBLE);
            size = body.getData().size();
        }
        // Reached only with a non-empty page. For example, with pages of 10, a refresh loads page
        // 1 and sets pageNum to 2; the next load-more appends page 2 and sets it to 3.
        if (isRefresh) {
            xrefreshview.finishRefresh();
            hardwareApplyForAdapter.setList(body.getData());
        } else {
            if (size > 0) {
                xrefreshview.finishLoadMore();
                hardwareApplyForAdapter.addData(body.getData());
            } else
                xrefreshview.finishLoadMoreWithNoMoreData();
        }
        if (size > 0) {
            pageNum++;
        }
    }

    @Override
    public void showError(String s, boolean b, String s1) {
        // The error text and flags are ignored. Only the running refresh or load-more indicator is
        // stopped, and pageNum is left unchanged so a retry asks for the same page.
        if (isRefresh) {
            xrefreshview.finishRefresh();
        } else {
            xrefreshview.finishLoadMore();
        }
        if (hardwareApplyForAdapter.getData().size() == 0) {
            reimbursementLlBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The mode is set before the request so that the response is appended rather than
        // replacing the list.
        isRefresh = false;
        mPresenter.getHardwareApplyForData(String.valueOf(pageNum));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        // Resets to the first page; its response replaces the whole list and drops any pages
        // loaded earlier.
        pageNum = 1;
        mPresenter.getHardwareApplyForData(String.valueOf(pageNum));
    }
}
