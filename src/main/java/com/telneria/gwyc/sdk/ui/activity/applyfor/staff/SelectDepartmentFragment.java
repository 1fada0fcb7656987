/*
 * Shows the logged-in company's departments in a list and hands a tapped department to the hosting
 * approval activity. On setup it attaches an empty adapter, shows the login company name, and asks
 * the presenter for the departments of the current company id. The presenter answers through the
 * success or failure callback, which either fills the adapter or shows a toast. The fragment is
 * also the adapter's row click listener, so taps come back here with an adapter position.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.staff;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.entity.DataDepartmentList;
import com.telneria.gwyc.sdk.entity.StaffEntity;
import com.telneria.gwyc.sdk.entity.bean.DataUserInfoBean;
import com.telneria.gwyc.sdk.mvp.BaseMvpFragment;
import com.telneria.gwyc.sdk.ui.activity.applyfor.SignApprovalActivity;
import com.telneria.gwyc.sdk.ui.activity.applyfor.staff.dapter.SelectDepartmentAdapter;
import com.telneria.gwyc.sdk.utils.GwycUserUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectDepartmentFragment extends BaseMvpFragment<ISelectDepartmentPresenter> implements ISelectDepartmentView, BaseViewHolder.IViewHolderListener {

    @BindView(R2.id.select_depart_tv_com_name)
    TextView selectDepartTvComName;
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;

    private SelectDepartmentAdapter departmentAdapter;
    private List<StaffEntity> staffEntitys;
    private String titleStr;

    @Override
    protected ISelectDepartmentPresenter createPresenter() {
        return new SelectDepartmentPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_select_department;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The adapter starts with an empty list and takes this fragment as its click listener;
        // rows appear only after getFirstDepatrInfoSucc replaces its data.
        departmentAdapter = new SelectDepartmentAdapter(new ArrayList<>(), this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(departmentAdapter);
        DataUserInfoBean.UserInfoBean.CompanysBean loginCompany = UserHelper.getInstance().getLoginCompany();
        // With no login company the header shows empty text instead of dereferencing null.
        selectDepartTvComName.setText(loginCompany == null ? "" : loginCompany.getCompName());
        // The request is sent after the adapter is assigned, so the success callback has an
        // adapter to fill.
        mPresenter.getFirstDepatrInfo(GwycUserUtils.getCompanyId());
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void getFirstDepatrInfoSucc(List<DataDepartmentList.DataBean> dataBeans) {
        departmentAdapter.setData(dataBeans);
    }

    @Override
    public void getFirstDepatrInfoFail(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void holderOnClickListener(View v, BaseViewHolder holder, int position) {
        // Only a SignApprovalActivity host receives the chosen department; under any other host
        // the tap does nothing.
        if (getActivity() instanceof SignApprovalActivity) {
            ((SignApprovalActivity) getActivity()).addDepart(departmentAdapter.getItem(position));
        }
    }

    @Override
    public void holderOnLongClickListener(View v, BaseViewHolder holder, int position) {

    }
}
