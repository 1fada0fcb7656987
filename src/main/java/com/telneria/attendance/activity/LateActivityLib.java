/*
 * Shows one month's team attendance records for a single category chosen by the "num" extra, as a
 * paged list under a title and a hint built from the extras. initData reads the extras, binds the
 * views and the adapter, and installs the refresh listener; its final autoRefresh fires onRefresh,
 * which asks the presenter for page 1. Results return through getKaoqinLateDataSucc or
 * getKaoqinLateDataFail. mPage is shared between the listener and these callbacks and tells them
 * whether to replace the list or append to it.
 */
package com.telneria.attendance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.attendance.R;
import com.telneria.attendance.adapter.DakaAdapter;
import com.telneria.attendance.base.LibBaseMvpActivity;
import com.telneria.attendance.bean.TeamMonthRecordDetail;
import com.telneria.attendance.mvp.contract.LateContract;
import com.telneria.attendance.mvp.presenter.LatePresenter;
import com.telneria.commonHrm.utils.StringUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class LateActivityLib extends LibBaseMvpActivity<LatePresenter> implements LateContract.IView {

    /**
     * Month from the "assessmentDate" extra; it is sent with every request and shown with its
     * dashes turned into dots.
     */
    private String mMonth;

    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRvLate;
    private DakaAdapter mAdapter;
    /**
     * One-based page index: 1 means the result replaces the list, anything higher means it is
     * appended.
     */
    private int mPage = 1;
    private TextView tvHint;
    /**
     * Category code that selects the title, the hint and the adapter mode, and is sent with each
     * request.
     */
    private String mNum;
    private View mEmpty;
    /**
     * Value inserted into the hint: hours for code "1", a head count for the other codes.
     */
    private String assessmentStatus;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_late_lib;
    }

    @Override
    protected LatePresenter createPresenter() {
        return new LatePresenter(assessmentStatus,this);
    }

    @Override
    protected void configToolBar(LinearLayout toolbarLeft, Toolbar toolbar, TextView toolbarTitle) {

    }

    /**
     * Must run before initData touches mRvLate, tvHint or mRefreshLayout.
     */
    private void findViewById() {
        mRvLate = findViewById(R.id.rv_late);
        tvHint = findViewById(R.id.tv_hint);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.mRefreshLayout);
    }

    private void setOnClickListener() {
        findViewById(R.id.iv_close).setOnClickListener(view -> finish());
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        assessmentStatus = StringUtils.getNotNull(getIntent().getStringExtra("assessmentStatus"));
        mMonth = StringUtils.getNotNull(getIntent().getStringExtra("assessmentDate"));
        //迟到，早退，缺卡，旷工，外出，出差，加班，平均总工时
        //传过来的值1:平均总工时,2:当月迟到,3:当月早退,4:缺卡,5:旷工,6:外出,7:出差,8:加班
        mNum = StringUtils.getNotNull(getIntent().getStringExtra("num"));


        findViewById();
        setOnClickListener();
        mRvLate.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the category code and no initial list; rows arrive later through
        // setNewInstance or addData.
        mAdapter = new DakaAdapter(mNum,null);
        mRvLate.setAdapter(mAdapter);



        mEmpty = findViewById(R.id.empty);

        // With an empty code, and with any code outside "1" to "8", the toolbar title and hint
        // keep their layout defaults.
        if (!TextUtils.isEmpty(mNum)) {
            TextView title = getToolbarTitle();
            // For example "YYYY-MM" becomes "YYYY.MM" in the hint.
            String month = mMonth.replace("-", ".");
            switch (mNum) {
                case "1":
                    title.setText("平均总工时");
                    tvHint.setText(month + " 以下人员平均总工时" + assessmentStatus + "小时\n平均总工时=人员打卡总工时总和/人员人数");
                    break;
                case "2":
                    title.setText("迟到");
                    tvHint.setText(month + " 以下" + assessmentStatus + "人为迟到人员");
                    break;
                case "3":
                    title.setText("早退");
                    tvHint.setText(month + " 以下" + assessmentStatus + "人为早退人员");
                    break;
                case "4":
                    title.setText("缺卡");
                    tvHint.setText(month + " 以下" + assessmentStatus + "人为缺卡人员");
                    break;
                case "5":
                    title.setText("旷工");
                    tvHint.setText(month + " 以下" + assessmentStatus + "人为旷工人员");
                    break;
                case "6":
                    title.setText("外出");
                    tvHint.setText(month + " 以下" + assessmentStatus + "人为外出人员");
                    break;
                case "7":
                    title.setText("出差");
                    tvHint.setText(month + " 以下" + assessmentStatus + "人为出差人员");
                    break;
                case "8":
                    title.setText("加班");
                    tvHint.setText(month + " 以下" + assessmentStatus + "人为加班人员");
                    break;
                default:
                    break;
            }
        }

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; a failed load-more undoes the step in
                // getKaoqinLateDataFail.
                mPage++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                getData();
            }
        });
        // Starts the first load through onRefresh, so page 1 is requested without user action.
        mRefreshLayout.autoRefresh();

    }

    private void getData() {
        Log.e("hrm_test", " getKaoqinLateData  getKaoqinLateData   " + mNum);
        mPresenter.getKaoqinLateData(mMonth, mPage, mNum);
    }

    @Override
    public void getKaoqinLateDataSucc(List<TeamMonthRecordDetail.TeamMonthRecords> teamMonthRecords) {
        // A first-page result either replaces the list and shows it, or, when null or empty, hides
        // the list and shows the empty view.
        if (mPage == 1) {
            mRefreshLayout.finishRefresh();
            if (teamMonthRecords != null && teamMonthRecords.size() > 0) {
                mAdapter.setNewInstance(teamMonthRecords);
                mAdapter.notifyDataSetChanged();
                mRefreshLayout.setVisibility(View.VISIBLE);
                mEmpty.setVisibility(View.GONE);
            } else {
                mRefreshLayout.setVisibility(View.GONE);
                mEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            // A later page is only appended when it has rows; an empty page just ends the loading
            // state and leaves mPage advanced.
            mRefreshLayout.finishLoadMore();
            if (teamMonthRecords != null && teamMonthRecords.size() > 0) {
                mAdapter.addData(teamMonthRecords);
            }
        }

    }

    @Override
    public void getKaoqinLateDataFail(String msg) {
        dissProgressDialog();
        if (mPage == 1) {
            mRefreshLayout.finishRefresh();
        } else {
            // Stepping back lets the next load-more ask for the same page again; a failed first
            // page leaves the list and empty view as they were.
            mPage--;
            mRefreshLayout.finishLoadMore();
        }
    }
}
