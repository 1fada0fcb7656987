/*
 * Shows a paged list of personnel messages, fetched directly through RetrofitClient without a
 * presenter. pageNum is the shared state: pull-to-refresh resets it to 1 and load-more increments
 * it. getData reads it to choose between replacing and appending the list and to pick which
 * indicator to stop. Tapping an item marks an unread message as read, and for dataType 4 it opens
 * LeaveOfficeHandleActivity with that item's quitEmployeeRecordCode.
 */
package com.telneria.archives.autoleaveoffice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.archives.autoleaveoffice.LeaveOfficeHandleHttpConfig;
import com.telneria.archives.autoleaveoffice.adapter.LeaveOfficeHandlerPageAdapter;
import com.telneria.archives.autoleaveoffice.bean.response.LeaveOfficeHandlePageResponseBean;
import com.telneria.attendance.R;
import com.telneria.attendance.base.LibBaseMvpActivity;
import com.telneria.commonHrm.base.IBasePresenter;
import com.telneria.commonHrm.network.rx.JsonResponse;
import com.telneria.commonHrm.network.rx.ResultExceptionUtils;
import com.telneria.commonHrm.network.rx.RetrofitClient;
import com.telneria.commonHrm.network.rx.RxCallBack;
import com.telneria.commonHrm.network.rx.RxMapBuild;
import com.telneria.commonHrm.network.rx.RxUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import okhttp3.RequestBody;

import org.json.JSONException;

/**
 * 人事消息列表
 */
public class LeaveOfficeHandlerPageActivity extends LibBaseMvpActivity {

    private LeaveOfficeHandlerPageAdapter adapter;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Page numbers start at 1. For example, after two successful load-mores it is 3, and if the
     * next load-more fails it drops back to 3 from 4.
     */
    private int pageNum = 1;
    private RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_leave_office_handler_page;
    }

    @Override
    protected void configToolBar(LinearLayout mLlToolbar, Toolbar mToolbar, TextView mTvCenterTitle) {
        mTvCenterTitle.setText("人事");

    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.mRefreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LeaveOfficeHandlerPageAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            LeaveOfficeHandlePageResponseBean.PageInfoBean.RecordsBean item = (LeaveOfficeHandlePageResponseBean.PageInfoBean.RecordsBean) adapter1.getItem(position);
            // Sent only when the item has a msgCode and readStatus 0. The reply is ignored and the
            // local item is not changed, so tapping it again before a refresh sends the request
            // again.
            if (!TextUtils.isEmpty(item.msgCode) && item.readStatus == 0) {
                updateReadStatus(item.msgCode);
            }
            // Each step of the chain is null-checked before the code is read, and only dataType 4
            // opens the handling screen.
            if (null != item.extendData && null != item.extendData.jumpInfo && null != item.extendData.jumpInfo.param && item.extendData.dataType == 4) {
                Intent intent1 = new Intent(this,LeaveOfficeHandleActivity.class);
                intent1.putExtra("quitEmployeeRecordCode",item.extendData.jumpInfo.param.quitEmployeeRecordCode);
                startActivity(intent1);
            }
        });
        // The first load runs with pageNum 1, so its records replace the adapter contents.
        showProgressDialog();
        getData();
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so getData asks for the next page; onFailed
                // undoes the increment.
                pageNum++;
                getData();

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                getData();
            }
        });
    }

    private void getData() {
        // Every value is sent as a string. Page size is fixed at 10, readStatus is left empty, and
        // messages are limited to type MESSAGE with msgTypeCode PERSONNEL.
        RequestBody json = RxMapBuild.created()
                .put("pageNum",""+pageNum)
                .put("serviceType","APP")
                .put("pageSize","10")
                .put("readStatus","")
                .put("type","MESSAGE")
                .put("msgTypeCode","PERSONNEL")
                .buildRequestBody("PageList");
        RetrofitClient.getInstance().postAsync(LeaveOfficeHandlePageResponseBean.class,LeaveOfficeHandleHttpConfig.page(),json)
                .subscribe(RxUtils.getDefaultSubscriber(new RxCallBack<LeaveOfficeHandlePageResponseBean>() {
                    @Override
                    public void onSucessed(LeaveOfficeHandlePageResponseBean bean) throws JSONException {
                        if (null != bean && null != bean.pageInfo) {
                            // Page 1 replaces the whole list with whatever records came back.
                            // Later pages append only when records is non-null.
                            if (pageNum == 1) {
                                adapter.setNewInstance(bean.pageInfo.records);
                            }else{
                                if (null != bean.pageInfo.records) {
                                    adapter.addData(bean.pageInfo.records);
                                }
                                mRefreshLayout.finishLoadMore();
                            }
                        }
                        // Runs even when the response or its pageInfo is null, so the indicator
                        // always stops.
                        if (pageNum == 1) {
                            mRefreshLayout.finishRefresh();
                        }else{
                            mRefreshLayout.finishLoadMore();
                        }
                        dissProgressDialog();
                    }

                    @Override
                    public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                        showToast(throwable.getMessage());
                        dissProgressDialog();
                        // A failed first page leaves pageNum at 1. A failed later page rolls back,
                        // so the next load-more asks for the same page again.
                        if (pageNum == 1) {
                            mRefreshLayout.finishRefresh();
                        }else{
                            mRefreshLayout.finishLoadMore();
                            pageNum--;
                        }
                    }
                }));
    }

    private void updateReadStatus(String msgCode) {
        RequestBody json = RxMapBuild.created()
                .put("msgCode",msgCode)
                .buildRequestBody("updateReadStatus");
        // No response class is given and both callbacks are empty, so the outcome of marking as
        // read has no effect on the screen.
        RetrofitClient.getInstance().postAsync(null,LeaveOfficeHandleHttpConfig.updateReadStatus(),json)
                .subscribe(RxUtils.getJsonResponseSubscriber(new RxCallBack<JsonResponse>() {
                    @Override
                    public void onSucessed(JsonResponse jsonResponse) throws JSONException {

                    }

                    @Override
                    public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {

                    }
                }));
    }
}
