/*
 * Builds the approval home screen. If the intent carries a non-empty "companyCode", it is stored
 * in ApplicationCache before the group list is requested. The CheckModels response fills the list
 * through ApprovalHomeAdapter. Three entry rows open the "my approvals", "launched by me" and
 * "cc'd to me" screens through ActivityLauncher.
 */
package com.telneria.approval.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.telneria.approval.ActivityLauncher;
import com.telneria.approval.R;
import com.telneria.approval.adapter.ApprovalHomeAdapter;
import com.telneria.approval.bean.CheckHomeBean;
import com.telneria.approval.model.CheckModels;
import com.telneria.approval.views.MyListView;
import com.telneria.commonHrm.base.IBasePresenter;
import com.telneria.commonHrm.base.mvp.BaseMvpActivity;
import com.telneria.commonHrm.cache.ApplicationCache;
import com.telneria.commonHrm.network.rx.ResultExceptionUtils;
import com.telneria.commonHrm.network.rx.RxCallBack;

import java.util.List;

/**
 * @describe : 审批首页
 */
public class MainCheckActivity extends BaseMvpActivity {
    private MyListView listView;

    @Override
    protected int getLayoutId() {
        return R.layout.main_approval_activity;
    }

    @Override
    protected void configToolBar(LinearLayout ll, Toolbar toolbar, TextView title) {
        title.setText("审批");
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        listView = (MyListView) findViewById(R.id.listView);

        // A missing or empty companyCode leaves the cached company code as it was.
        if (intent != null) {
            String companyCode = intent.getStringExtra("companyCode");
            if (!TextUtils.isEmpty(companyCode)) {
                ApplicationCache.getUserCenterInfo().setCompanyCode(companyCode);
            }
        }
        // The company code is stored before this request is issued.
        queryStartApprovalGroupList();
        setOnClickListener();
    }

    private void setOnClickListener() {
        findViewById(R.id.ll_my_approval).setOnClickListener(v -> ActivityLauncher.viewMyApprovalActivity(mActivity));
        findViewById(R.id.ll_launch_list_by_me).setOnClickListener(v -> ActivityLauncher.viewLaunchListByMeActivity(mActivity));
        findViewById(R.id.ll_cc_list_by_me).setOnClickListener(v -> ActivityLauncher.viewCcListByMeActivity(mActivity));
    }

    private void queryStartApprovalGroupList() {
        // The request completes asynchronously, so the callback may run after the user has left
        // the screen.
        CheckModels.queryStartApprovalGroupList(new RxCallBack<CheckHomeBean>() {
            @Override
            public void onSucessed(CheckHomeBean bean) {
                // A response that arrives after the activity is destroyed is dropped, so no
                // adapter is built on a dead activity.
                if (isDestroyed()) {
                    return;
                }
                List<CheckHomeBean.DataBean> data = bean.data;
                // Null data leaves the list without an adapter, so it shows nothing.
                if (data != null) {
                    ApprovalHomeAdapter adapter = new ApprovalHomeAdapter(MainCheckActivity.this, data);
                    listView.setAdapter(adapter);
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable error) {
                // Failures are only printed to standard output and the list stays empty; nothing
                // is shown to the user.
                System.out.println(error.getMessage());
            }
        });
    }
}
