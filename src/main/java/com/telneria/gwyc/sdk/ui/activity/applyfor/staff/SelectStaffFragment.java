/*
 * Lets the user pick staff inside a department. It shows a horizontal trail of departments above a
 * list that mixes sub-departments with paged staff. setDeparts or setDepart chooses the current
 * department and restarts at page 1. request then asks the presenter for sub-departments and a
 * 10-row staff page, while load-more asks only for the next staff page. The status field records
 * whether the pending request is a reload or a load-more; the result callbacks read it to decide
 * whether to replace or append the list and which refresh indicator to close. The adapter holds
 * the selection, which the host reads through getStaffEntitys and changes through delete.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.staff;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.entity.DataDepartmentList;
import com.telneria.gwyc.sdk.entity.DataSaff;
import com.telneria.gwyc.sdk.entity.StaffEntity;
import com.telneria.gwyc.sdk.mvp.BaseMvpFragment;
import com.telneria.gwyc.sdk.ui.activity.applyfor.SignApprovalActivity;
import com.telneria.gwyc.sdk.ui.activity.applyfor.staff.dapter.DepartHeadAdapter;
import com.telneria.gwyc.sdk.ui.activity.applyfor.staff.dapter.SelectDepartOrStaffAdapter;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SelectStaffFragment extends BaseMvpFragment<ISelectStaffPresenter> implements ISelectStaffView, OnRefreshLoadMoreListener {

    public static final String PARAM_DEPART = "depart";
    public static final String PARAM_TITLE = "title";
    public static final String PARAM_STAFFENTITYS = "staffEntitys";
    /**
     * Marks which kind of staff request is in flight; updateUI and getStaffsFail read it to choose
     * between appending and replacing.
     */
    private static final int XREFRESHVIEW_STATUS_LOADMORE = 1;
    private static final int XREFRESHVIEW_STATUS_REFRESHLAYOUT = 2;

    /**
     * Starts as a reload, so the first request also fetches sub-departments.
     */
    private int status = XREFRESHVIEW_STATUS_REFRESHLAYOUT;
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.xrefreshview)
    SmartRefreshLayout xRefreshView;
    @BindView(R2.id.recycler_view_header)
    RecyclerView mRecyclerViewHeader;
    @BindView(R2.id.no_data)
    View noData;
    private SelectDepartOrStaffAdapter adapter;
    /**
     * The department being browsed. request reads its node id, so a department must be set through
     * setDepart or setDeparts before any request is made.
     */
    private DataDepartmentList.DataBean depart = null;
    private List<StaffEntity> oldStaffEntitys = null;
    private List<StaffEntity> mUnableChoose = null;
    private int pageNum = 1;
    private DepartHeadAdapter headAdapter;
    private boolean isDelete;

    /**
     * The three arguments are kept until initData, which hands them to the adapter: the
     * already-selected staff, the staff that may not be chosen, and the isDelete flag.
     */
    public SelectStaffFragment(List<StaffEntity> staffEntitys, List<StaffEntity> unableChoose, boolean isDelete) {
        this.oldStaffEntitys = staffEntitys;
        this.mUnableChoose = unableChoose;
        this.isDelete = isDelete;
    }

    /**
     * headAdapter is created in initData, so this must run after the view is set up. A null or
     * empty list changes nothing.
     */
    public void setDeparts(List<DataDepartmentList.DataBean> departs) {
        if (departs != null && departs.size() > 0) {
            headAdapter.replace(departs);
            // The last entry of the trail becomes the browsed department; for example, given [A,
            // B, C], the list shows C's contents.
            setDepart(departs.get(departs.size() - 1));
        }
    }

    /**
     * Resets to page 1 as a reload, so switching departments replaces the list and reloads
     * sub-departments.
     */
    public void setDepart(DataDepartmentList.DataBean depart) {
        this.depart = depart;
        status = XREFRESHVIEW_STATUS_REFRESHLAYOUT;
        pageNum = 1;
        request();
    }


    @Override
    protected ISelectStaffPresenter createPresenter() {
        return new SelectStaffPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_select_staff;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        adapter = new SelectDepartOrStaffAdapter(oldStaffEntitys, mUnableChoose, isDelete);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        // Pull-to-refresh is off and only load-more is enabled; updateUI turns load-more off after
        // a short page.
        xRefreshView.setEnableLoadMore(true);
        xRefreshView.setEnableRefresh(false);
        xRefreshView.setOnRefreshLoadMoreListener(this);
        headAdapter = new DepartHeadAdapter();
        LinearLayoutManager mLayoutManagerHeader = new LinearLayoutManager(getActivity());
        mLayoutManagerHeader.setOrientation(RecyclerView.HORIZONTAL);
        mRecyclerViewHeader.setLayoutManager(mLayoutManagerHeader);
        mRecyclerViewHeader.setAdapter(headAdapter);
        // Tells a SignApprovalActivity host the current size of its static selectData list.
        if (getActivity() instanceof SignApprovalActivity){
            ((SignApprovalActivity) getActivity()).changeSelectStaff(SignApprovalActivity.selectData.size());
        }
    }

    @Override
    protected void loadData() {
    }

    private void request() {
        // sub-departments are only reloaded when not paging
        if (status != XREFRESHVIEW_STATUS_LOADMORE) {
            mPresenter.querySbuDepartInfoById(depart.getNodeId());
        }
        // pageNum is passed in the limit slot and 10 in the size slot; updateUI uses the same 10
        // to detect the last page.
        mPresenter.getStaffs(null, depart.getNodeId(), String.valueOf(pageNum), String.valueOf(10), "1");
    }

    private void stopLoad() {
        // Does nothing once the host activity is finishing; otherwise it ends the load-more
        // animation if the layout is still bound.
        if (getActivity().isFinishing()) {
            return;
        }
        if (xRefreshView != null) {
            xRefreshView.finishLoadMore();
        }
    }

    private void stopRefresh() {
        if (getActivity().isFinishing()) {
            return;
        }
        if (xRefreshView != null) {
            xRefreshView.finishRefresh();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        status = XREFRESHVIEW_STATUS_REFRESHLAYOUT;
        request();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number is advanced before the request. If that page fails, getStaffsFail rolls
        // it back, so a retry asks for the same page: page 2 fails, pageNum returns to 1, and the
        // next load-more asks for 2 again.
        pageNum++;
        status = XREFRESHVIEW_STATUS_LOADMORE;
        request();

    }

    private void updateUI(List<DataSaff.DataBeanX.DataBean> dataStaffs) {

        // A load-more appends the page even when it is empty. A reload replaces the list and shows
        // the no-data view instead when nothing came back.
        if (status == XREFRESHVIEW_STATUS_LOADMORE) {
            stopLoad();
            adapter.addDataStaffs(dataStaffs);
        } else {
            stopRefresh();
            if (dataStaffs == null || dataStaffs.size() == 0) {
                adapter.setDataStaffs(new ArrayList<>());
                mRecyclerView.setVisibility(View.GONE);
                noData.setVisibility(View.VISIBLE);
            } else {
                adapter.setDataStaffs(dataStaffs);
                noData.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        }
        // a short page means there is nothing more to load
        if (dataStaffs != null && dataStaffs.size() < 10) {
            // For example, 7 rows turn load-more off and exactly 10 keep it on, so a department
            // with exactly 10 staff needs one more, empty request before it stops. A null list
            // leaves load-more enabled.
            xRefreshView.setEnableLoadMore(false);
        } else {
            xRefreshView.setEnableLoadMore(true);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();


    }

    @Override
    public void getStaffsSucc(List<DataSaff.DataBeanX.DataBean> dataBeans) {
        // The progress dialog is closed on staff results, staff failures and sub-department failures.
        hideProgressDialog();
        updateUI(dataBeans);

    }

    @Override
    public void getStaffsFail(String msg) {
        hideProgressDialog();
        // Closes whichever indicator the failed request started, undoing the page advance only for
        // a load-more.
        if (status == XREFRESHVIEW_STATUS_LOADMORE) {
            pageNum--;
            stopLoad();
        } else {
            stopRefresh();
        }
        ToastUtils.showToast(msg);
    }

    @Override
    public void querySbuDepartInfoByIdSucc(List<DataDepartmentList.DataBean> dataBeans) {
        // Sub-department rows are replaced separately from the staff rows, and this success leaves
        // the progress dialog open.
        adapter.setDataDeparts(dataBeans);
    }

    @Override
    public void querySbuDepartInfoByIdFail(String msg) {
        hideProgressDialog();
        ToastUtils.showToast(msg);
    }


    @Override
    public void queryStaffSuccess(int pageNum, List<DataSaff.DataBeanX.DataBean> dataBeans) {

    }

    @Override
    public void queryStaffFail(String msg) {
    }

    /**
     * Returns the adapter's current selection; initData must have run so that the adapter exists.
     */
    public List<StaffEntity> getStaffEntitys() {
        return adapter.getSelectStaffEntity();
    }

    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    public void delete(StaffEntity staffEntity) {
        adapter.delete(staffEntity);
    }
}
