/*
 * Lists car-use records page by page and lets the user select some for either a batch expense
 * claim or a batch delete, the mode coming from the integer compileType extra (0 means expense,
 * any other value means delete). initData sets up the adapter and pull-to-refresh, then request()
 * asks the presenter for page pageNum, and the presenter answers through the success and failure
 * callbacks, which feed updateUI or onLoadFailure. The shared status field records whether the
 * pending request was a refresh or a load-more, so the callbacks know whether to replace or append
 * rows and which spinner to stop. Selection changes travel from the adapter through onChange into
 * changeBtn, which keeps the checkbox, the confirm button and the count text in step.
 */
package com.telneria.gwyc.sdk.ui.activity.carrent;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.telneria.gwyc.sdk.entity.bean.CarRecordBean;
import com.telneria.gwyc.sdk.mvp.BaseMvpActivity;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.activity.carrent.adapter.CompileApplyForAdapter;
import com.telneria.gwyc.sdk.ui.activity.carrent.model.CompileCarPersenter;
import com.telneria.gwyc.sdk.ui.activity.carrent.model.ICompileCarPresenter;
import com.telneria.gwyc.sdk.ui.activity.carrent.model.ICompileCarView;
import com.telneria.gwyc.sdk.utils.TipUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.buriedPoint.BuriedPointUtils;
import com.telneria.gwyc.sdk.utils.dialog.ConfirmDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择用车记录：批量报销或批量删除
 */
public class CompileApplyForActivity extends BaseMvpActivity<ICompileCarPresenter> implements ICompileCarView, CompileApplyForAdapter.SelectChangeListener, OnRefreshLoadMoreListener {

    /**
     * Intent extra key read in initData; 0 selects batch expense mode and any other value selects
     * batch delete mode.
     */
    public static final String COMPILE_TYPE = "compileType";
    @BindView(R2.id.message_recyclerview)
    RecyclerView messageRecyclerview;
    @BindView(R2.id.no_data)
    LinearLayout noData;
    @BindView(R2.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R2.id.checkbox)
    CheckBox checkbox;
    @BindView(R2.id.tv_message_num)
    TextView tvMessageNum;
    @BindView(R2.id.bt_affirm)
    Button btAffirm;
    @BindView(R2.id.ll_chose)
    LinearLayout llChose;
    @BindView(R2.id.ll_all)
    LinearLayout llAll;

    private CompileApplyForAdapter compileApplyForAdapter;
    private TextView mTitle;
    private static final int XREFRESHVIEW_STATUS_LOADMORE = 1;
    private static final int XREFRESHVIEW_STATUS_REFRESHLAYOUT = 2;
    /**
     * Set by onRefresh or onLoadMore before each request and read by the callbacks; it starts as
     * refresh so that the first request from initData replaces the list instead of appending.
     */
    private int status = XREFRESHVIEW_STATUS_REFRESHLAYOUT;

    private int compileType = 0;
    /**
     * Page index starting at 1; onLoadMore raises it before requesting and onLoadFailure lowers it
     * again if that load-more fails.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    @Override
    protected ICompileCarPresenter createPresenter() {
        return new CompileCarPersenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_compile_apply_for;
    }

    @Override
    protected void configToolBar(View contentView, TextView mTitle) {
        // Kept because initData writes the mode-specific title into it, so initData relies on this
        // having run first.
        this.mTitle = mTitle;
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        if (intent != null) {
            // Reads the activity's own intent rather than the parameter; a missing extra falls
            // back to 0, the expense mode.
            compileType = getIntent().getIntExtra(COMPILE_TYPE, 0);
            //批量报销
            if (compileType == 0) {
                mTitle.setText("选择用车记录");
                btAffirm.setText("批量报销");
            } else {
                mTitle.setText("编辑申请记录");
                btAffirm.setText("批量删除");
            }
        }

        // The adapter starts empty, is told the mode, and reports selection changes back to this
        // activity through onChange.
        compileApplyForAdapter = new CompileApplyForAdapter(this, new ArrayList<>());
        compileApplyForAdapter.setCompileType(compileType);
        compileApplyForAdapter.setListener(this);
        messageRecyclerview.setHasFixedSize(false);
        messageRecyclerview.setNestedScrollingEnabled(false);
        messageRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        messageRecyclerview.setAdapter(compileApplyForAdapter);

        //下拉刷新、上拉加载
        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setEnableRefresh(true);
        smartRefresh.setOnRefreshLoadMoreListener(this);

        // The first load runs with page 1 and refresh status; changeBtn with a count of 0 disables
        // the confirm button and shows "0个用车记录" until something is selected.
        request();
        changeBtn(compileApplyForAdapter.getSelectList().size(), false);

    }


    /**
     * Both modes page the same way and differ only in which presenter call fetches the records.
     */
    private void request() {
        if (compileType == 0) {
            mPresenter.getBatchCarApplyFor(String.valueOf(pageNum), String.valueOf(pageSize));
        } else {
            mPresenter.getDeleteCarApplyFor(String.valueOf(pageNum), String.valueOf(pageSize));
        }
    }

    @OnClick({R2.id.ll_all, R2.id.bt_affirm})
    public void onClick(View view) {
        if (view.getId() == R.id.ll_all) {
            // The adapter does the selecting and then reports the new count through onChange,
            // which updates the bottom bar.
            compileApplyForAdapter.selectAll();
        } else if (view.getId() == R.id.bt_affirm) {
            if (compileType == 0) {
                batchApplyFor();
            } else {
                showDeleteCarRecord();
            }
        }
    }

    private void batchApplyFor() {
        String routeIds = getAllRouteId();
        // Expense mode makes no request of its own: it opens a web page whose URL ends with the
        // comma-joined ids of the selected records.
        ActivityLauncher.viewH5WebActivity(this, HttpConfig.RequestUrl.getBatchApplyForCar() + routeIds);

        BuriedPointUtils.saveBuriedPoint("mine_carRecordList_batchExpense");
    }

    private void showDeleteCarRecord() {
        BuriedPointUtils.saveBuriedPoint("mine_carRecordList_batchDelete");

        // The ids are gathered only when the user confirms, and the progress dialog stays up until
        // either getDeleteChooseCarRecord callback hides it.
        TipUtils.showTip(this, "提示", "确定删除所选用车记录？", "确定", true,
                new ConfirmDialog.PositiveListener() {
                    @Override
                    public void onClick(View view, ConfirmDialog dialog) {
                        String routeIds = getAllRouteId();
                        showProgressDialog();
                        mPresenter.getDeleteChooseCarRecord(routeIds);
                        dialog.dismiss();
                    }
                }, false, 17);
    }

    /**
     * 获取所选记录的 id，以逗号分隔
     */
    private String getAllRouteId() {
        // Starts as null, so an empty selection returns null; with ids "a", "b" and "c" selected,
        // the loop yields "a,b,c".
        String routeIds = null;
        for (CarRecordBean.CarRecord.RecordBean recordBean : compileApplyForAdapter.getSelectList()) {
            if (TextUtils.isEmpty(routeIds)) {
                routeIds = recordBean.getId();
            } else {
                routeIds += "," + recordBean.getId();
            }
        }
        return routeIds;
    }

    @Override
    public void getBatchApplyForSuccess(CarRecordBean carRecordBean) {
        // Results that arrive after the screen has started closing are dropped so that no views
        // are touched.
        if (isFinishing()) {
            return;
        }
        updateUI(carRecordBean.getData());
    }

    @Override
    public void getBatchApplyForFailure(String errorMessage) {
        onLoadFailure();
        ToastUtils.showToastCenter(ToastUtils.State.COMMON, errorMessage);
    }

    private void onLoadFailure() {
        // A failed load-more undoes the page increment from onLoadMore, so the next pull asks for
        // the same page again; a failed refresh only stops its spinner.
        if (status == XREFRESHVIEW_STATUS_LOADMORE) {
            stopLoad();
            pageNum--;
        } else {
            stopRefresh();
        }
    }

    @Override
    public void getDeleteCarApplyForSuccess(CarRecordBean carRecordBean) {
        if (isFinishing()) {
            return;
        }
        updateUI(carRecordBean.getData());
    }

    @Override
    public void getDeleteCarApplyForFailure(String errorMessage) {
        onLoadFailure();
        ToastUtils.showToastCenter(ToastUtils.State.COMMON, errorMessage);
    }

    /**
     * 删除批量申请记录成功
     */
    @Override
    public void getDeleteChooseCarRecordSuccess() {
        hideProgressDialog();
        // The deleted rows are removed from the adapter locally instead of reloading, and the
        // bottom bar is then redrawn from the adapter's updated selection list.
        compileApplyForAdapter.removeChooseList();
        changeBtn(compileApplyForAdapter.getSelectList().size(), false);
        ToastUtils.showToastCenter(ToastUtils.State.COMMON, "删除成功");
    }

    @Override
    public void getDeleteChooseCarRecordFailure(String errorMessage) {
        hideProgressDialog();
        ToastUtils.showToastCenter(ToastUtils.State.COMMON, errorMessage);
    }

    /**
     * 选中条目
     */
    @Override
    public void onChange(int selectCount, boolean isAll) {
        changeBtn(selectCount, isAll);
    }

    private void changeBtn(int selectCount, boolean isAll) {
        // Selecting all ticks the checkbox and logs a separate event for each mode; anything else
        // clears the tick.
        if (isAll) {
            checkbox.setChecked(true);
            if (compileType == 0) {
                BuriedPointUtils.saveBuriedPoint("mine_carRecordList_allSelected");
            } else {
                BuriedPointUtils.saveBuriedPoint("mine_carRecordList_allSelectedDitRecord");
            }
        } else {
            checkbox.setChecked(false);
        }

        // With nothing selected the confirm button is disabled and its text dimmed, so neither
        // batch action can run on an empty selection.
        if (selectCount == 0) {
            btAffirm.setEnabled(false);
            btAffirm.setTextColor(getResources().getColor(R.color.gwycsdk_color_41485d));
        } else {
            btAffirm.setEnabled(true);
            btAffirm.setTextColor(getResources().getColor(R.color.white));
        }

        tvMessageNum.setText(selectCount + "个用车记录");

    }

    /**
     * A load-more appends the page; a refresh replaces the list, or shows the no-data view when
     * the page is empty, for example when a refresh returns 0 rows, which hides the list.
     */
    private void updateUI(CarRecordBean.CarRecord carRecord) {
        List<CarRecordBean.CarRecord.RecordBean> list = carRecord == null ? null : carRecord.getData();
        if (status == XREFRESHVIEW_STATUS_LOADMORE) {
            stopLoad();
            compileApplyForAdapter.addData(list);
        } else {
            stopRefresh();
            if (list == null || list.size() == 0) {
                messageRecyclerview.setVisibility(View.GONE);
                noData.setVisibility(View.VISIBLE);
            } else {
                messageRecyclerview.setVisibility(View.VISIBLE);
                noData.setVisibility(View.GONE);
                compileApplyForAdapter.setData(list);
            }
        }

        // A page shorter than 10 rows is treated as the last one, so page 3 returning 4 rows turns
        // load-more off; a null list leaves load-more on.
        if (list != null && list.size() < 10) {
            smartRefresh.setEnableLoadMore(false);
        } else {
            smartRefresh.setEnableLoadMore(true);
        }

        // An empty load-more page leaves this as it is; otherwise it follows the latest page.
        if (list == null || list.size() == 0) {
            if (status != XREFRESHVIEW_STATUS_LOADMORE) {
                llChose.setVisibility(View.GONE);
            }
        } else {
            llChose.setVisibility(View.VISIBLE);
        }
    }

    private void stopLoad() {
        // Callbacks can arrive while the screen is closing, so the refresh layout is only told to
        // finish when the activity is still active and the view is bound.
        if (!isFinishing() && smartRefresh != null) {
            smartRefresh.finishLoadMore();
        }
    }

    private void stopRefresh() {
        if (!isFinishing() && smartRefresh != null) {
            smartRefresh.finishRefresh();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // status is set before the request so that the callbacks treat the answer as a page to
        // append.
        pageNum ++;
        status = XREFRESHVIEW_STATUS_LOADMORE;
        request();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always starts again from page 1 and replaces the whole list.
        pageNum = 1;
        status = XREFRESHVIEW_STATUS_REFRESHLAYOUT;
        request();
    }
}
