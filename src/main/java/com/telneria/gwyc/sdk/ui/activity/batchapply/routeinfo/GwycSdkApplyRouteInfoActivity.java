/*
 * Shows one batch travel application, loaded by the route id from the launching intent, and the
 * approval actions the current user may take. initData checks the id, sets up the adapter and
 * calls request(). request() hides every action button and loads the batch record. When that
 * record arrives with a process id, four process queries and an optional route-repetition query
 * start at once, and each result fills the adapter or reveals buttons on its own. Withdrawing, or
 * an ApprovalListUpdateEvent from EventBus, reruns request() and posts NoticeEvent.ApprovaList so
 * other screens refresh.
 */
package com.telneria.gwyc.sdk.ui.activity.batchapply.routeinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.DataBatchRouteApply;
import com.telneria.gwyc.sdk.entity.DataRouteInfoProcess;
import com.telneria.gwyc.sdk.entity.DataRouteInfoProcessCC;
import com.telneria.gwyc.sdk.entity.bean.RouteRepetitionBean;
import com.telneria.gwyc.sdk.entity.body.RouteRepetitionBody;
import com.telneria.gwyc.sdk.entity.event.ApprovalListUpdateEvent;
import com.telneria.gwyc.sdk.entity.notice.NoticeEvent;
import com.telneria.gwyc.sdk.mvp.BaseMvpActivity;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.utils.ClickUtil;
import com.telneria.gwyc.sdk.utils.TipUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements IApplyRouteInfoView, so the presenter drives all UI changes through the callbacks
 * below.
 */
public class GwycSdkApplyRouteInfoActivity extends BaseMvpActivity<IApplyRouteInfoPresenter> implements IApplyRouteInfoView {

    @BindView(R2.id.apply_route_info_rv)
    RecyclerView applyRouteInfoRv;
    @BindView(R2.id.apply_route_info_tv_agree)
    TextView applyRouteInfoTvAgree;
    @BindView(R2.id.apply_route_info_tv_trans)
    TextView applyRouteInfoTvTrans;
    @BindView(R2.id.apply_route_info_tv_refuse)
    TextView applyRouteInfoTvRefuse;
    @BindView(R2.id.apply_route_info_tv_return)
    TextView applyRouteInfoTvReturn;
    @BindView(R2.id.v_apply_route_info_bottom)
    View vBottom;

    private ApplyRouteInfoAdapter adapter;
    /**
     * Intent extra key under which launchers must put the route id. Without it the screen shows an
     * error tip and closes.
     */
    public static final String PARAM_ROUTEID="routeId";
    private String routeId = null;

    @Override
    protected IApplyRouteInfoPresenter createPresenter() {
        return new ApplyRouteInfoPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_apply_route_info;
    }


    @Override
    protected void configToolBar(View toolbar, TextView titleTV) {
        titleTV.setText("出行申请审批");
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        // Registration happens before the route id check, so the early-return path still stays
        // registered until onDestroy unregisters it.
        EventBus.getDefault().register(this);
        if (intent != null) {
            routeId = intent.getStringExtra(PARAM_ROUTEID);
        }
        // An empty or missing id leaves adapter unset and sends no request. The dialog's confirm
        // button is the only way out, and it finishes the activity.
        if (TextUtils.isEmpty(routeId)) {
            TipUtils.showTip(GwycSdkApplyRouteInfoActivity.this, "数据异常，请联系客服", new ConfirmDialog.PositiveListener() {
                @Override
                public void onClick(View v, ConfirmDialog dialog) {
                    dialog.dismiss();
                    finish();
                }
            });
            return;
        }
        adapter = new ApplyRouteInfoAdapter(this);
        applyRouteInfoRv.setLayoutManager(new LinearLayoutManager(this));
        applyRouteInfoRv.setAdapter(adapter);
        request();
    }


    /**
     * Set only from a loaded batch record. Every button action depends on it and is ignored while
     * it is empty.
     */
    private String processId;//审批id
    /**
     * The buttons are hidden first so a reload never keeps permissions from an earlier result.
     * They reappear only when queryTaskIdSucc or allowCancelSucc grant them again.
     */
    private void request() {
        initBtnGone();
        mPresenter.getBatchRouteApply(routeId);
    }

    @Override
    public void getBatchRouteApplySucc(DataBatchRouteApply.DataBean data) {
        // The adapter is updated before the null check, so a null record is still passed to
        // repalaceData.
        adapter.repalaceData(data);
        if (data == null || TextUtils.isEmpty(data.getProcessId())) {
            return;
        }
        processId = data.getProcessId();

        // These four requests run at once and may complete in any order. Each one updates only its
        // own part of the screen.
        mPresenter.allowCancel(processId);
        mPresenter.queryTaskId(processId);

        mPresenter.queryModelCcUsersInfo(processId);
        mPresenter.queryModelProgressInfo(processId);


        // Only route ids that are not empty are collected. The loop's local routeId shadows the
        // field, which keeps the screen's own id. If every id is empty, the repetition query is
        // skipped.
        List<DataBatchRouteApply.DataBean.RouteDataJsonBean> routeDataJson = data.getRouteList();
        String comId = UserHelper.getInstance().getLoginComId();
        List<String> routeIdList = new ArrayList<>();
        for (DataBatchRouteApply.DataBean.RouteDataJsonBean routeApply : routeDataJson){
            String routeId = routeApply.getRouteId();
            if (!TextUtils.isEmpty(routeId)){
                routeIdList.add(routeId);
            }
        }
        if (routeIdList.size() == 0){
            return;
        }
        // The query pairs the collected route ids with the logged-in company id from UserHelper.
        RouteRepetitionBody body = new RouteRepetitionBody(routeIdList, comId);
        mPresenter.getRouteRepetitionInfo(body);
    }

    @Override
    public void getBatchRouteApplyFail(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void queryTaskIdSucc(boolean taskSuccess) {
        // Only ever shows buttons, never hides them, so it cannot undo allowCancelSucc's work.
        // vBottom becomes visible if either callback grants an action.
        if (taskSuccess) {//成功
            vBottom.setVisibility(View.VISIBLE);
            applyRouteInfoTvAgree.setVisibility(View.VISIBLE);
            applyRouteInfoTvTrans.setVisibility(View.VISIBLE);
            applyRouteInfoTvRefuse.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Left empty: a failed permission check just leaves the approve, transfer and refuse buttons
     * hidden, with no message.
     */
    @Override
    public void queryTaskIdFail(String msg) {

    }

    @Override
    public void allowCancelSucc(boolean canCancle) {
        // A false value leaves the withdraw button hidden as initBtnGone left it. The shared
        // bottom bar stays as the task check set it.
        if (canCancle) {
            vBottom.setVisibility(View.VISIBLE);
            applyRouteInfoTvReturn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void allowCancelFail(String msg) {

    }

    /**
     * Resets all five action views. Called at the start of each request() so a reload begins with
     * no actions offered.
     */
    private void initBtnGone() {
        vBottom.setVisibility(View.GONE);
        applyRouteInfoTvAgree.setVisibility(View.GONE);
        applyRouteInfoTvTrans.setVisibility(View.GONE);
        applyRouteInfoTvRefuse.setVisibility(View.GONE);
        applyRouteInfoTvReturn.setVisibility(View.GONE);
    }


    @Override
    public void turndownApplySucc() {
        // The progress dialog was shown in the confirm listener before turndownApply, and is
        // dismissed here or in turndownApplyFail.
        hideProgressDialog();
        // Reloads the record so the buttons are recomputed after the withdrawal. The withdraw
        // button should not reappear unless allowCancel allows it again.
        request();
        EventBus.getDefault().post(new NoticeEvent.ApprovaList());
        TipUtils.showTip(GwycSdkApplyRouteInfoActivity.this, "撤回成功！");
    }

    @Override
    public void turndownApplyFail(String msg) {
        hideProgressDialog();
        ToastUtils.showToast(msg);
    }

    @Override
    public void queryModelProgressInfoSucc(List<DataRouteInfoProcess.DataBean.ModelNodesBean> data) {
        adapter.setApprovaler(data);
    }

    @Override
    public void queryModelProgressInfoFail(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void queryModelCcUsersInfoSucc(List<DataRouteInfoProcessCC.DataBean> data) {
        adapter.setCcs(data);
    }

    @Override
    public void queryModelCcUsersInfoFail(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void getRouteRepetitionSuccess(RouteRepetitionBean.RepetitionData data) {
        adapter.setRepetitionHint(data);
    }

    @Override
    public void getRouteRepetitionFailure(String msg) {
        ToastUtils.showToast(msg);
    }

    @OnClick({R2.id.apply_route_info_tv_return, R2.id.apply_route_info_tv_trans, R2.id.apply_route_info_tv_refuse, R2.id.apply_route_info_tv_agree})
    public void onViewClicked(View view) {
        // Repeated taps within ClickUtil's quick-click window are ignored, so one tap cannot open
        // two screens or dialogs.
        if (ClickUtil.isQuickClick()) {
            return;
        }
        // Guards against taps before the batch record has supplied a process id, since every
        // action below needs it.
        if(TextUtils.isEmpty(processId)){
            return;
        }
        if (R.id.apply_route_info_tv_return == view.getId()) {
            // Withdrawal asks for confirmation first. Only the positive button shows progress and
            // calls the presenter. The negative button just closes the dialog.
            TipUtils.showTip(this, "提示", "确定要撤回该审批吗？", "撤回", true, new ConfirmDialog.PositiveListener() {
                @Override
                public void onClick(View v, ConfirmDialog dialog) {
                    dialog.dismiss();
                    showProgressDialog();
                    mPresenter.turndownApply(processId);
                }
            }, new ConfirmDialog.NegativeListener() {
                @Override
                public void onClick(View v, ConfirmDialog dialog) {
                    dialog.dismiss();
                }
            });
        } else if (R.id.apply_route_info_tv_trans == view.getId()) {
            // Transfer, refuse and approve all open separate screens with the process id. This
            // screen is told of their result only through ApprovalListUpdateEvent.
            ActivityLauncher.viewReassignActivity(this,processId);
        } else if (R.id.apply_route_info_tv_refuse == view.getId()) {
            ActivityLauncher.viewRejectActivity(this,processId);
        } else if (R.id.apply_route_info_tv_agree == view.getId()) {
            ActivityLauncher.viewAgreeActivity(this,processId);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy(), so EventBus delivers no update() to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Handles ApprovalListUpdateEvent by reloading this screen, then passes the change on as
     * NoticeEvent.ApprovaList, the same event posted after a withdrawal.
     */
    @Subscribe
    public void update(ApprovalListUpdateEvent event){
        request();
        EventBus.getDefault().post(new NoticeEvent.ApprovaList());
    }
}
