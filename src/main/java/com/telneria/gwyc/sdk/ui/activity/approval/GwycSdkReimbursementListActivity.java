/*
 * Shows the caller's unfinished trips in a paged list with pull-to-refresh and load-more, lets the
 * user pick trips, then opens a web page for the chosen ids and closes itself. initData wires the
 * adapter and refresh listener, and request asks the presenter for page pageNum. The presenter
 * answers through getUnFinishedRouteSucc or getUnFinishedRouteFail, and both end in updateUI.
 * onRefresh and onLoadMore set pageNum and status before each request, so updateUI can tell
 * whether to replace the list or append to it. The adapter reports selection changes through
 * onChange, which restyles the bottom bar via changeBtn.
 */
package com.telneria.gwyc.sdk.ui.activity.approval;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.entity.response.DataApprovalList;
import com.telneria.gwyc.sdk.mvp.BaseMvpActivity;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.utils.ColorTransformUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * description ：批量报销
 */

public class GwycSdkReimbursementListActivity extends BaseMvpActivity<IReimbursementListPresenter> implements ReimbursementListAdapter.SelectChangeListener,OnRefreshLoadMoreListener, IReimbursementListView {

    @BindView(R2.id.reimbursement_cb_select)
    CheckBox reimbursementCbSelect;
    @BindView(R2.id.reimbursement_tv_select_all)
    View reimbursementTvSelectAll;
    @BindView(R2.id.reimbursement_tv_number)
    TextView reimbursementTvNumber;
    @BindView(R2.id.reimbursement_btn_reimbur)
    TextView reimbursementBtnReimbur;
    @BindView(R2.id.reimbursement_ll_bottom)
    View vBotoom;
    @BindView(R2.id.xrefreshview)
    com.scwang.smart.refresh.layout.SmartRefreshLayout xRefreshView;
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.no_data)
    View noData;
    private ReimbursementListAdapter adapter;
    /**
     * Read once from the launching intent and passed on to the adapter, to every list request and
     * to the web-page URL; any non-empty value also hides the select-all control.
     */
    private String isTask;
    public static final String REIMBURSEMENT_IS_TASK= "isTask";

    /**
     * status records which gesture started the latest request, because both kinds of request share
     * the same callbacks and updateUI needs it to choose between append and replace.
     */
    private final static int XREFRESHVIEW_STATUS_LOADMORE = 1;
    private final static int XREFRESHVIEW_STATUS_REFRESHLAYOUT = 2;
    /**
     * Defaults to refresh so the first request made from initData replaces the adapter's empty
     * list and drives the empty-state views.
     */
    private int status = XREFRESHVIEW_STATUS_REFRESHLAYOUT;
    /**
     * 1-based page index, sent as a string; load-more raises it before the request and a failed
     * load-more lowers it again.
     */
    private int pageNum = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_reimbursement;
    }

    @Override
    protected void configToolBar(View rootView, TextView tvTitle) {
        tvTitle.setText("批量报销");
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        // Reads the extra through getIntent() rather than the intent parameter; isTask stays null
        // when the extra is absent.
        isTask= getIntent().getStringExtra(REIMBURSEMENT_IS_TASK);
        // The adapter starts empty and is filled only by updateUI once a response arrives.
        adapter = new ReimbursementListAdapter(new ArrayList<DataApprovalList.DataBeanX.DataBean>());
        adapter.setListener(this);
        adapter.setIsTask(isTask);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);

        xRefreshView.setEnableLoadMore(true);
        xRefreshView.setEnableRefresh(true);
        xRefreshView.setOnRefreshLoadMoreListener(this);
        // The request is asynchronous, so the following changeBtn call with an empty selection
        // styles the button as disabled until the user picks a trip.
        request();
        changeBtn(adapter.getSelectList().size(), false);
        // INVISIBLE rather than GONE keeps the select-all control's space in the bottom bar's
        // layout.
        if (!TextUtils.isEmpty(isTask)){
            reimbursementTvSelectAll.setVisibility(View.INVISIBLE);
        }
    }

    private void request() {
        // The first two arguments are null, approverStatus is the fixed "2", and the page number
        // is converted to a string.
        mPresenter.getUnFinishedRoute(null, null, "2",isTask, String.valueOf(pageNum));
    }

    @OnClick({R2.id.reimbursement_tv_select_all, R2.id.reimbursement_btn_reimbur})
    public void onClick(View view) {
        // Compares against R ids, the runtime view ids, while the annotation above uses R2
        // constants.
        if(R.id.reimbursement_tv_select_all == view.getId()) {
                adapter.selectAll();
        } else if(R.id.reimbursement_btn_reimbur == view.getId()) {
            List<DataApprovalList.DataBeanX.DataBean> selectList= adapter.getSelectList();
            // The selected trips are reduced to one ids string that goes into the web URL together
            // with isTask, and this activity finishes once the page is launched.
            String ids= DataApprovalList.DataBeanX.DataBean.getIds(selectList);
            ActivityLauncher.viewH5WebActivity(view.getContext(), HttpConfig.H5Url.reimbursement(ids,isTask));
            finish();
        }
    }

    @Override
    protected IReimbursementListPresenter createPresenter() {
        return new ReimbursementListPresenter(this);
    }

    @Override
    public void getUnFinishedRouteSucc(DataApprovalList.DataBeanX data) {
        // A response can arrive after the activity has started finishing; returning early keeps it
        // from touching views that may already be unbound.
        if (isFinishing()){
            return;
        }
        updateUI(data);
    }

    @Override
    public void getUnFinishedRouteFail(String e) {
        if (isFinishing()){
            return;
        }
        ToastUtils.showToast(e);
        // Undoes the increment from onLoadMore so the same page is asked for next time, e.g. a
        // failed load of page 3 leaves pageNum at 2 and the next load-more asks for 3 again.
        if (status == XREFRESHVIEW_STATUS_LOADMORE) {
            pageNum -= 1;
        }
        // Passing null still stops the refresh or load indicator; on a refresh it also switches
        // the screen to the no-data state.
        updateUI(null);
    }

    private void updateUI(DataApprovalList.DataBeanX bean) {
        // A null response and a response whose data is null both give a null list.
        List<DataApprovalList.DataBeanX.DataBean> list= bean==null?null:bean.getData();

        if (status == XREFRESHVIEW_STATUS_LOADMORE) {
            stopLoad();
            adapter.addData(list);
        } else {
            stopRefresh();
            // On refresh, an empty or null list hides both the list and the bottom bar and shows
            // the no-data view; otherwise the adapter's contents are replaced.
            if (list == null || list.size() == 0) {
                mRecyclerView.setVisibility(View.GONE);
                noData.setVisibility(View.VISIBLE);
                vBotoom.setVisibility(View.GONE);
            } else {
                mRecyclerView.setVisibility(View.VISIBLE);
                noData.setVisibility(View.GONE);
                vBotoom.setVisibility(View.VISIBLE);
                adapter.setData(list);
            }
        }
        // A page of fewer than 10 items turns load-more off, e.g. 7 items disables it and 10 keeps
        // it on; a null list (a failed request) falls into the else branch and turns it back on.
        if (list != null && list.size() < 10) {
            xRefreshView.setEnableLoadMore(false);
        } else {
            xRefreshView.setEnableLoadMore(true);
        }
    }

    /**
     * Both stop helpers skip the call when the activity is finishing or the layout field has been
     * cleared by unbinding.
     */
    private void stopLoad(){
        if (!isFinishing()){
            if (xRefreshView!=null){
                xRefreshView.finishLoadMore();
            }
        }
    }
    private void stopRefresh(){
        if (!isFinishing()){
            if (xRefreshView!=null){
                xRefreshView.finishRefresh();
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always restarts from page 1, so later load-more pages are counted from there.
        pageNum = 1;
        status = XREFRESHVIEW_STATUS_REFRESHLAYOUT;
        request();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNum += 1;
        status = XREFRESHVIEW_STATUS_LOADMORE;
        request();
    }
    @Override
    public void onChange(int selectSize, boolean isSelectAll) {
        changeBtn(selectSize,isSelectAll);
    }

    /**
     * The checkbox mirrors isSelectAll. With no trips selected, the action button is made
     * unclickable and given the grey style; otherwise it gets white text and the active
     * background.
     */
    private void changeBtn(int selectSize, boolean isSelectAll) {
        if(isSelectAll){
            reimbursementCbSelect.setChecked(true);
        }
        else{
            reimbursementCbSelect.setChecked(false);
        }

        if(selectSize==0) {
            reimbursementBtnReimbur.setClickable(false);
            reimbursementBtnReimbur.setTextColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_41485d));
            reimbursementBtnReimbur.setBackgroundResource(R.drawable.gwycsdk_bg_common_btn_25dp_f8);
        }
        else{
            reimbursementBtnReimbur.setClickable(true);
            reimbursementBtnReimbur.setTextColor(ColorTransformUtils.getColor(android.R.color.white));
            reimbursementBtnReimbur.setBackgroundResource(R.drawable.gwycsdk_bg_common_btn_25dp_41);
        }
        // Shows the selected count followed by a fixed text suffix.
        reimbursementTvNumber.setText(selectSize+"个行程");
    }
}
