/*
 * Binds each company entry to a list row: the company name, a check icon shown only for the
 * current company, and the logo loaded with Glide, which falls back to the default company logo on
 * error.
 */
package com.telneria.archives.adapter;

import android.widget.ImageView;

import com.telneria.commonHrm.bean.UserEmployee;
import com.telneria.attendance.R;
import com.telneria.commonHrm.utils.RequestOptionsUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MyCompanyAdapter extends BaseQuickAdapter<UserEmployee.UserEmployeeList,BaseViewHolder> {
    public MyCompanyAdapter(final List<UserEmployee.UserEmployeeList> data) {
        super(R.layout.my_company_item, data);
    }
    /**
     * The custom layout must contain the same view ids that convert looks up.
     */
    public MyCompanyAdapter(final List<UserEmployee.UserEmployeeList> data,int layoutId) {
        super(layoutId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final UserEmployee.UserEmployeeList item) {
        helper.setText(R.id.tv_company_name,item.companyName).setVisible(R.id.iv_select,item.currentCompany);
        Glide.with(getContext()).load(item.logo).apply(RequestOptionsUtils.error(R.mipmap.ic_company_normal_logo)).into((ImageView) helper.getView(R.id.iv_compnay_logo));
    }
}
