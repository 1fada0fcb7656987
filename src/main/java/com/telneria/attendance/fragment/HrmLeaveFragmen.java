/*
 * Shows a paged list of records for the "day" argument, requested with isSign "2", reports their
 * total to DakaActivityLib through setLeaveNum, and lets rows expand or collapse. initData binds
 * the views, turns off change animations, installs the refresh and load-more listener, calls
 * autoRefresh for the first page, then sets the item click handler. Refresh resets mPage to 1 and
 * load-more raises it before request(); page 1 replaces the list and later pages append. On
 * failure, onFailed ends the spinner in its failed state and, past page 1, steps mPage back.
 */
package com.telneria.attendance.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.telneria.attendance.R;
import com.telneria.attendance.activity.DakaActivityLib;
import com.telneria.attendance.adapter.HrmLeaveAdapter;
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
import com.telneria.commonHrm.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import okhttp3.RequestBody;

public class HrmLeaveFragmen extends BaseLazyMvpFragment {



    /**
     * Hint view from the shared layout; initData hides it.
     */
    private TextView tvHint;

    private RecyclerView mRecyclerview;
    private SmartRefreshLayout mRefreshLayout;
    private HrmLeaveAdapter mAdapter;
    private View mEmpty;


    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    /**
     * 1-based pageNum; onRefresh sets it to 1, onLoadMore raises it before the call, and onFailed
     * lowers it after a failed later page.
     */
    private int mPage = 1;

    @Override
    protected int getLayoutId() {
        // Shares activity_late_lib with the sibling fragments; findViewById expects its tv_hint,
        // rv_late, mRefreshLayout and empty ids.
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
        ((SimpleItemAnimator)mRecyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
        // Change animations were turned off just above, so notifyItemChanged from the click toggle
        // rebinds the row in place instead of cross-fading it.
        mAdapter = new HrmLeaveAdapter(null);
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
        // A click toggles only rows whose startTime has more than one comma-separated value, then
        // rebinds just that row.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                System.out.println("======= onItemClick: " + position);
                DakaRecord.RecordData recordData =(DakaRecord.RecordData) adapter.getItem(position);
                String startTime = StringUtils.getNotNull(recordData.startTime);
                if (TextUtils.isEmpty(startTime)){
                    return;
                }
                // e.g. "08:00,12:00" gives 2 parts and toggles, while "08:00" or "08:00," gives 1,
                // since split drops trailing empty strings.
                String[] split = startTime.split(",");
                // 只有一条时不展开
                if (split.length == 1){
                    return;
                }
                // The flag is kept on the record itself, so it stays until a page 1 reload
                // replaces the records.
                recordData.isOpen = !recordData.isOpen;
                adapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Arguments must carry "day" before the first refresh runs, since they are read directly here.
     */
    private void request() {
        // Ten records per page; isSign "2" selects this list from the endpoint the other two
        // fragments also use.
        RequestBody requestBody = RxMapBuild.created()
                .put("employeeCode", ApplicationCache.getUserCenterInfo().employeeCode)
                .put("companyCode", ApplicationCache.getUserCenterInfo().companyCode)

                .put("assessmentDate", getArguments().getString("day"))
                .put("pageNum", ""+mPage)
                .put("pageSize", "10")
                .put("isSign", "2")
                .buildRequestBody("Leave");
        RetrofitClient.getInstance().postAsync(DakaRecord.class, AttendanceHttpConfig.getTeamDayRecordDetail, requestBody)
                .subscribe(RxUtils.getDefaultSubscriber(new RxCallBack<DakaRecord>() {
                    @Override
                    public void onSucessed(DakaRecord dakaRecord) {
                        // Drops late replies once the fragment has no activity, since the code
                        // below casts getActivity() and touches views.
                        if (isDetached() || getActivity() == null){
                            return;
                        }
                        // A null reply or any code other than 200 is handled as a failure.
                        if (dakaRecord != null && dakaRecord.code== 200) {
                            if (mPage == 1) {
                                mRefreshLayout.finishRefresh();
                                // The host gets data.total, not this page's size; e.g. 23 matching
                                // records show 23 with 10 rows listed.
                                if (dakaRecord.data != null &&  dakaRecord.data.records != null && dakaRecord.data.records.size() > 0) {
                                    ((DakaActivityLib) getActivity()).setLeaveNum(dakaRecord.data.total);
                                    mAdapter.setNewInstance(dakaRecord.data.records);
                                    mAdapter.notifyDataSetChanged();
                                    mRefreshLayout.setVisibility(View.VISIBLE);
                                    mEmpty.setVisibility(View.GONE);
                                } else {
                                    ((DakaActivityLib) getActivity()).setLeaveNum(0);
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
                            // Reuses the failure path; null is passed because onFailed does not
                            // read the throwable.
                            onFailed(null);
                        }


                    }

                    @Override
                    public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                        // Leaves the spinners alone once the fragment is detached.
                        if (isDetached()){
                            return;
                        }
                        if (mPage == 1) {
                            // finishRefresh(false) ends the spinner as failed, unlike the
                            // no-argument form used on success.
                            mRefreshLayout.finishRefresh(false);
                        } else {
                            // e.g. a failed page 3 sets mPage back to 2, so the next load-more
                            // asks for page 3 again.
                            mPage--;
                            mRefreshLayout.finishLoadMore(false);
                        }
                    }
                }));
    }



}
