/*
 * Shows every deletable trip in one list and lets the user select some and delete them. initData
 * sets up the RecyclerView with an empty adapter, and request() asks the presenter for page 1 of
 * up to 10000 records. The presenter answers through getApprovalCompileSuccess or
 * getApprovalCompileFailure. Row taps and the select-all checkbox both update the adapter's
 * choseList, and setStatus keeps the count label and the delete button in line with it. Confirming
 * the dialog sends the chosen ids for deletion; on success the rows are removed locally and an
 * ApprovalListUpdateEvent is posted.
 */
package com.telneria.gwyc.sdk.ui.activity.approval;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.entity.bean.ApprovalCompileBean;
import com.telneria.gwyc.sdk.entity.bean.ApprovalRouteBean;
import com.telneria.gwyc.sdk.entity.event.ApprovalListUpdateEvent;
import com.telneria.gwyc.sdk.mvp.BaseMvpActivity;
import com.telneria.gwyc.sdk.utils.TipUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.dialog.ConfirmDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑行程
 */
public class GwycSdkApprovalCompileActivity extends BaseMvpActivity<IApprovalCompilePresenter> implements IApprovalCompileView, BaseViewHolder.IViewHolderListener {

    @BindView(R2.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R2.id.no_data)
    LinearLayout noData;
    @BindView(R2.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R2.id.checkbox)
    CheckBox checkbox;
    @BindView(R2.id.tv_data_num)
    TextView tvDataNum;
    @BindView(R2.id.bt_affirm)
    Button btAffirm;
    @BindView(R2.id.ll_chose)
    LinearLayout llChose;

    /**
     * pageNum stays 1 and pageSize is a large fixed string, so a single request fetches the whole
     * list; refresh and load-more are switched off in initData.
     */
    private int pageNum = 1;
    private String pageSize = "10000";
    /**
     * Mirrors the select-all checkbox; after each row tap it is copied into the adapter's
     * mIsAllChose.
     */
    private boolean isChoseAll = false;
    private ApprovalCompileAdapter approvalCompileAdapter;

    @Override
    protected IApprovalCompilePresenter createPresenter() {
        return new ApprovalCompilePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_approval_compile;
    }

    @Override
    protected void configToolBar(View toolbar, TextView title) {
        title.setText("编辑行程");
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent getDataIntent) {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Starts empty; rows arrive through setData after a successful load.
        approvalCompileAdapter = new ApprovalCompileAdapter(this, new ArrayList<>(), this);
        recyclerView.setAdapter(approvalCompileAdapter);
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setEnableRefresh(false);
        request();

    }

    private void request() {
        // The progress dialog shown here is hidden in both presenter callbacks.
        showProgressDialog();
        mPresenter.getApprovalCompile(null, null, null, "7", null, String.valueOf(pageNum), pageSize);

    }

    @Override
    public void getApprovalCompileSuccess(ApprovalRouteBean approvalRouteBean) {
        hideProgressDialog();
        // A missing wrapper, a missing list or an empty list all show the no-data view instead of
        // the list.
        if (approvalRouteBean.getData() == null || approvalRouteBean.getData().getData() == null
                || approvalRouteBean.getData().getData().size() == 0) {
            recyclerView.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        noData.setVisibility(View.GONE);
        approvalCompileAdapter.setData(approvalRouteBean.getData().getData());
    }

    @Override
    public void getApprovalCompileFailure(String msg) {
        hideProgressDialog();
        ToastUtils.showLocalToast(msg);
    }


    @Override
    public void deleteApprovalSuccess(ApprovalCompileBean approvalCompileBean) {
        hideProgressDialog();
        // Removes exactly the rows in choseList, then resets every selection state (list,
        // checkbox, local flag and adapter flag), so setStatus shows 0 and disables the button.
        approvalCompileAdapter.getData().removeAll(approvalCompileAdapter.choseList);
        approvalCompileAdapter.choseList.clear();
        isChoseAll = false;
        checkbox.setChecked(false);
        approvalCompileAdapter.mIsAllChose = false;
        setStatus();
        // If the deletion emptied the list, the no-data view replaces it.
        if (approvalCompileAdapter.getData().size() == 0) {
            recyclerView.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
        }
        approvalCompileAdapter.notifyDataSetChanged();
        // Posted after the local update so any subscriber to this event can reload.
        EventBus.getDefault().post(new ApprovalListUpdateEvent());
    }

    @Override
    public void deleteApprovalFailure(String msg) {
        hideProgressDialog();
        ToastUtils.showLocalToast(msg);
    }

    @Override
    public void holderOnClickListener(View v, BaseViewHolder holder, int position) {
        // A tap toggles that row's membership in choseList. Select-all follows from the count:
        // with 5 rows, choosing the fifth makes 5 == 5 and checks the box, and unchoosing any row
        // unchecks it.
        if (approvalCompileAdapter.choseList.contains(approvalCompileAdapter.getItem(position))) {
            approvalCompileAdapter.choseList.remove(approvalCompileAdapter.getItem(position));
        } else {
            approvalCompileAdapter.choseList.add(approvalCompileAdapter.getItem(position));
        }
        if (approvalCompileAdapter.choseList.size() == approvalCompileAdapter.getData().size()) {
            isChoseAll = true;
            checkbox.setChecked(true);
        } else {
            isChoseAll = false;
            checkbox.setChecked(false);
        }
        setStatus();
        approvalCompileAdapter.mIsAllChose = isChoseAll;
        approvalCompileAdapter.notifyDataSetChanged();

    }

    @Override
    public void holderOnLongClickListener(View v, BaseViewHolder holder, int position) {

    }

    @OnClick({R2.id.checkbox, R2.id.bt_affirm})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.checkbox) {
            // The flag is flipped rather than read from the checkbox; setAllChose then applies it
            // to every row.
            isChoseAll = !isChoseAll;
            approvalCompileAdapter.setAllChose(isChoseAll);
            setStatus();

        } else if (id == R.id.bt_affirm) {
            // Deletion never runs directly; it waits for the confirmation dialog.
            showCancelDialog();

        }

    }

    private void showCancelDialog() {
        //确认后删除选中的行程
        TipUtils.showTip(GwycSdkApprovalCompileActivity.this, "提示", "确认确认删除选中行程？", "确定",
                true, new ConfirmDialog.PositiveListener() {
                    @Override
                    public void onClick(View v, ConfirmDialog confirmDialog) {
                        GwycSdkApprovalCompileActivity.this.showProgressDialog();
                        // Ids are collected from every chosen row at the moment the user confirms.
                        List<String> ids = new ArrayList<>();
                        for (ApprovalRouteBean.ApprovalBean.RouteData data : approvalCompileAdapter.choseList) {
                            ids.add(data.getId());
                        }
                        mPresenter.deleteApprovalCompile(ids);

                        confirmDialog.dismiss();
                    }
                });
    }


    private void setStatus() {
        // The label always shows choseList's size. The button is enabled in white only when at
        // least one row is chosen; otherwise it is disabled and shown in gwycsdk_color_41485d.
        tvDataNum.setText(String.valueOf(approvalCompileAdapter.choseList.size()));
        if (approvalCompileAdapter.choseList.size() > 0) {
            btAffirm.setEnabled(true);
            btAffirm.setTextColor(getResources().getColor(R.color.gwycsdk_white));
        } else {
            btAffirm.setEnabled(false);
            btAffirm.setTextColor(getResources().getColor(R.color.gwycsdk_color_41485d));
        }
    }


}
