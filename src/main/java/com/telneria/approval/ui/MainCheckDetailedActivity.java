/*
 * Shows one approval: it reads processInstanceId (and, for typeCod 1, TaskID and isManual) from
 * the launching intent, posts processId to the detail endpoint, and fills two lists, the
 * application's fields and the flow's approval nodes. For typeCod 1 it shows agree and refuse
 * buttons that open other screens; an Update_list_Event with the UploadList tag hides them and
 * reloads. The activity owns both lists and shares them with the adapters, which read them in
 * place.
 */
package com.telneria.approval.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.telneria.approval.ActivityLauncher;
import com.telneria.approval.R;
import com.telneria.approval.adapter.ApproveProcessAdapter;
import com.telneria.approval.adapter.CheckDetailApplysAdapter;
import com.telneria.approval.bean.ApprovalDetail;
import com.telneria.approval.cache.Update_list_Event;
import com.telneria.commonHrm.base.IBasePresenter;
import com.telneria.commonHrm.base.mvp.BaseMvpActivity;
import com.telneria.commonHrm.network.config.HttpUrlConfig;
import com.telneria.commonHrm.network.rx.ResultExceptionUtils;
import com.telneria.commonHrm.network.rx.RetrofitClient;
import com.telneria.commonHrm.network.rx.RxCallBack;
import com.telneria.commonHrm.network.rx.RxMapBuild2;
import com.telneria.commonHrm.network.rx.RxUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * One approval: what was applied for and the flow with each node's approvers. typeCod 1 is a task
 * waiting on me, which can be agreed or refused from here; other types only show the approval.
 */
public class MainCheckDetailedActivity extends BaseMvpActivity {

    /**
     * Both lists go to their adapters once and are only cleared and refilled afterwards, never
     * replaced, so the adapters always see the current data.
     */
    private final List<ApprovalDetail.ApprovalDetailData.ApplyValues> applys = new ArrayList<>();
    private final List<ApprovalDetail.ChildNotes> nodes = new ArrayList<>();
    private CheckDetailApplysAdapter applysAdapter;
    private ApproveProcessAdapter processAdapter;
    private TextView applyUser;
    private String processInstanceId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_check_detailed;
    }

    @Override
    protected void configToolBar(LinearLayout back, Toolbar toolbar, TextView title) {
        title.setText(getIntent().getStringExtra("titleName"));
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        processInstanceId = intent.getStringExtra("processInstanceId");
        String taskId = intent.getStringExtra("TaskID");
        applyUser = findViewById(R.id.tv_apply_user);
        RecyclerView applysView = findViewById(R.id.rv_applys);
        applysView.setLayoutManager(new LinearLayoutManager(this));
        applysAdapter = new CheckDetailApplysAdapter(applys);
        applysView.setAdapter(applysAdapter);
        RecyclerView processView = findViewById(R.id.rv_process);
        processView.setLayoutManager(new LinearLayoutManager(this));
        processAdapter = new ApproveProcessAdapter(nodes);
        processView.setAdapter(processAdapter);
        if (intent.getIntExtra("typeCod", 0) == 1) {
            // getSerializableExtra gives a Boolean or null; comparing with Boolean.TRUE makes a
            // missing extra read as false instead of failing on unboxing.
            boolean manual = Boolean.TRUE.equals(intent.getSerializableExtra("isManual"));
            findViewById(R.id.ll_actions).setVisibility(View.VISIBLE);
            // taskId is passed on as read from the intent, so it is null here if TaskID was not
            // sent.
            findViewById(R.id.tv_agree).setOnClickListener(v -> ActivityLauncher.viewAgreeActivity(this, taskId, processInstanceId, manual));
            findViewById(R.id.tv_refuse).setOnClickListener(v -> ActivityLauncher.viewRefuseActivity(this, taskId, processInstanceId));
        }
        load();
        // This is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    /** Agreeing or refusing this task (on the screens its buttons open) has handled it: reload it as it now stands. */
    @Subscribe
    public void onEventMainThread(Update_list_Event event) {
        // Only events tagged UploadList trigger the reload; other events of this type are ignored.
        if (event.getTag().equals(getString(R.string.UploadList))) {
            findViewById(R.id.ll_actions).setVisibility(View.GONE);
            load();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void load() {
        // Each load shows the progress dialog, and the success and failure callbacks both dismiss
        // it before doing anything else.
        showProgressDialog();
        RetrofitClient.getInstance().postAsync(ApprovalDetail.class,
                        HttpUrlConfig.getRequestUrl(HttpUrlConfig.UrlSuffix.queryApprovalDetail),
                        RxMapBuild2.created().put("processId", processInstanceId).buildRequestBody("MainCheckDetailedActivity"))
                .subscribe(RxUtils.getDefaultSubscriber(new RxCallBack<ApprovalDetail>() {
                    @Override
                    public void onSucessed(ApprovalDetail detail) {
                        dissProgressDialog();
                        // A successful call without data shows the server's message and leaves the
                        // lists as they were.
                        if (detail.data == null) {
                            showToast(detail.message);
                            return;
                        }
                        show(detail.data);
                    }

                    @Override
                    public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                        dissProgressDialog();
                        showToast(throwable.getMessage());
                    }
                }));
    }

    private void show(ApprovalDetail.ApprovalDetailData data) {
        // Without processInfo, the applicant text keeps its previous value.
        if (data.processInfo != null) {
            applyUser.setText(data.processInfo.applyUserName);
        }
        // The list is cleared before refilling, so a reload replaces the rows instead of appending
        // them.
        applys.clear();
        if (data.applyValuesList != null) {
            applys.addAll(data.applyValuesList);
        }
        applysAdapter.notifyDataSetChanged();
        nodes.clear();
        if (data.processNodeDetail != null && data.processNodeDetail.bpmnModelNode != null) {
            // bpmnModelNode is JSON text for the root node, and Gson turns it into a ChildNotes
            // chain.
            ApprovalDetail.ChildNotes node = new Gson().fromJson(data.processNodeDetail.bpmnModelNode, ApprovalDetail.ChildNotes.class);
            // Walks the chain through childNode and keeps only nodes that have approvals; for a
            // chain of four nodes where only the second and fourth have approvals, two rows are
            // shown.
            for (; node != null; node = node.childNode) {
                if (node.properties != null && node.properties.approvals != null) {
                    nodes.add(node);
                }
            }
        }
        // This runs even when nothing was added, so a flow with no approval nodes clears the old
        // rows.
        processAdapter.notifyDataSetChanged();
    }
}
