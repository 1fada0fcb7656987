/*
 * Lists the business dictionary entries of one menu group as text rows in the menu dialog layout,
 * showing only each entry's codeText. setData refreshes the list in place from a copy of the given
 * entries.
 */
package com.telneria.xreimbursement.adapter;

import android.content.Context;

import com.obrenex.slui.adapter.BaseBindingAdapter;
import com.obrenex.slui.adapter.ViewHolder;
import com.telneria.xreimbursement.R;
import com.telneria.xreimbursement.bean.XreimburseDataBean;

import java.util.ArrayList;
import java.util.List;

public class XreimburseMenuDetailAdapter extends BaseBindingAdapter<XreimburseDataBean.MenuDetailBean.DataBean.SetBusinessDicsBean> {
    private Context context;

    public XreimburseMenuDetailAdapter(Context context, List<XreimburseDataBean.MenuDetailBean.DataBean.SetBusinessDicsBean> data) {
        super(context, data, R.layout.xreimburser_home_menu_dialog_item);
        this.context = context;
    }

    /**
     * Uses the same rule as the other adapters: copyData is copied before mData is cleared, and a
     * null input keeps the current entries.
     */
    public void setData(List<XreimburseDataBean.MenuDetailBean.DataBean.SetBusinessDicsBean> copyData) {
        if (copyData != null && mData != null) {
            List<XreimburseDataBean.MenuDetailBean.DataBean.SetBusinessDicsBean> copy = new ArrayList<>(copyData);
            mData.clear();
            mData.addAll(copy);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindData(ViewHolder holder, int position, XreimburseDataBean.MenuDetailBean.DataBean.SetBusinessDicsBean itemT) {
        if (itemT == null) return;
        // Only codeText is read here. The other SetBusinessDicsBean fields are not used by this
        // adapter.
        holder.setTextView(R.id.xreimburse_dailog_item_content, itemT.codeText);
    }
}
