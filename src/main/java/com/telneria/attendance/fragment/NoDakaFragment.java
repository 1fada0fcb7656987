/*
 * Lists, page by page, the records for the "day" argument requested with isSign "0", and reports
 * their total to DakaActivityLib through setNoDakaNum. After initData binds the views and installs
 * the refresh and load-more listener, autoRefresh triggers the first page 1 request. onRefresh
 * sets mPage to 1 and onLoadMore raises it before request() posts the query; a good reply replaces
 * the list on page 1 and appends to it on later pages. finishFailed, shared by both failure paths,
 * closes the open spinner and steps mPage back after a failed later page.
 */
package com.telneria.attendance.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.attendance.R;
import com.telneria.attendance.activity.DakaActivityLib;
import com.telneria.attendance.adapter.DakaReordAdapter;
import com.telneria.attendance.bean.DakaRecord;
import com.telneria.attendance.net.AttendanceHttpConfig;
import com.telneria.commonHrm.base.IBasePresenter;
import com.telneria.commonHrm.base.mvp.BaseLazyMvpFragment;
import com.telneria.commonHrm.cache.ApplicationCache;
import com.telneria.commonHrm.network.rx.ResultExceptionUtils;
import com.telneria.commonHrm.network.rx.RetrofitClient;
import com.telneria.commonHrm.network.rx.RxCallBack;
import com.telneria.commonHrm.network.rx.RxMapBuild;
import com.telneria.commonHrm.network.rx.RxUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import okhttp3.RequestBody;

public class NoDakaFragment extends BaseLazyMvpFragment {



    /**
     * Hint view from the shared layout; initData hides it.
     */
    private TextView tvHint;

    private RecyclerView mRecyclerview;
    private SmartRefreshLayout mRefreshLayout;
    private DakaReordAdapter mAdapter;
    private View mEmpty;


    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    /**
     * 1-based pageNum; onRefresh sets it to 1, onLoadMore raises it before the call, and
     * finishFailed lowers it after a failed later page.
     */
    private int mPage = 1;

    @Override
    protected int getLayoutId() {
        // Same layout as the sibling fragments; findViewById expects its tv_hint, rv_late,
        // mRefreshLayout and empty ids.
        return R.layout.activity_late_lib;
    }

    @Override
    protected void initViews() {
    }

    private void findViewById(View view) {
        tvHint = (TextView) view.findViewById(R.id.tv_hint);
        mRecyclerview = (RecyclerView) view.findViewById(R.id.rv_late);
        mRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.mRefreshLayout);
        mEmpty = view.findViewById(R.id.empty);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        findViewById(getView());
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new DakaReordAdapter(null);
        mRecyclerview.setAdapter(mAdapter);
        tvHint.setVisibility(View.GONE);

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised first so pageNum names the next page, e.g. 2 once page 1 has loaded.
                mPage++;
                request();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                request();
            }
        });
        // Runs the first load through onRefresh with mPage at 1.
        mRefreshLayout.autoRefresh();


    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Arguments must carry "day" before the first refresh runs, since they are read directly here.
     */
    private void request() {
        // Ten records per page; isSign "0" selects this list from the endpoint shared with the
        // sibling fragments.
        RequestBody requestBody = RxMapBuild.created()
                .put("employeeCode", ApplicationCache.getUserCenterInfo().employeeCode)
                .put("companyCode", ApplicationCache.getUserCenterInfo().companyCode)
                .put("assessmentDate", getArguments().getString("day"))
                .put("pageNum", ""+mPage)
                .put("pageSize", "10")
                .put("isSign", "0")
                .buildRequestBody("NoDaka");
        RetrofitClient.getInstance().postAsync(DakaRecord.class, AttendanceHttpConfig.getTeamDayRecordDetail, requestBody)
                .subscribe(RxUtils.getDefaultSubscriber(new RxCallBack<DakaRecord>() {
                    @Override
                    public void onSucessed(DakaRecord dakaRecord) {
                        // Drops late replies once the fragment has no activity, since the code
                        // below casts getActivity() and touches views.
                        if (isDetached() || getActivity() == null){
                            return;
                        }
                        // A null reply or any code other than 200 leaves the list as it is.
                        if (dakaRecord != null && dakaRecord.code== 200) {
                            if (mPage == 1) {
                                mRefreshLayout.finishRefresh();
                                // The host gets data.total, not this page's size; e.g. 23 matching
                                // records show 23 with 10 rows listed.
                                if (dakaRecord.data != null &&  dakaRecord.data.records != null && dakaRecord.data.records.size() > 0) {
                                    ((DakaActivityLib) getActivity()).setNoDakaNum(dakaRecord.data.total);
                                    mAdapter.setNewInstance(dakaRecord.data.records);
                                    mAdapter.notifyDataSetChanged();
                                    mRefreshLayout.setVisibility(View.VISIBLE);
                                    mEmpty.setVisibility(View.GONE);
                                } else {
                                    ((DakaActivityLib) getActivity()).setNoDakaNum(0);
                                    // An empty first page hides the list, shows the empty view and
                                    // sets the count to 0.
                                    mRefreshLayout.setVisibility(View.GONE);
                                    mEmpty.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // An empty later page appends nothing and keeps mPage at the page
                                // just asked for.
                                mRefreshLayout.finishLoadMore();
                                if (dakaRecord.data != null && dakaRecord.data.records != null && dakaRecord.data.records.size() > 0) {
                                    mAdapter.addData(dakaRecord.data.records);
                                }
                            }

                        } else {
                            finishFailed();
                        }


                    }

                    @Override
                    public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                        // A failed call takes the same path as a non-200 reply.
                        finishFailed();
                    }
                }));
    }

    /**
     * Closes whichever spinner the current page opened; e.g. a failed page 3 leaves mPage at 2, so
     * the next load-more asks for page 3 again.
     */
    private void finishFailed() {
        if (mPage == 1) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
            mPage--;
        }
    }



}
