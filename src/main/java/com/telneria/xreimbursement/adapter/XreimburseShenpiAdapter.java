/*
 * Binds the same approval-list row type and item layout as the chaosong list. Taps open the detail
 * form with route argument "2" instead of "3". Data arrives through setData, which replaces the
 * backing list and redraws.
 */
package com.telneria.xreimbursement.adapter;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.TimeUtils;
import com.obrenex.slui.adapter.BaseBindingAdapter;
import com.obrenex.slui.adapter.ViewHolder;
import com.telneria.base.H5RouteConfig;
import com.telneria.xreimbursement.R;
import com.telneria.xreimbursement.bean.XreimburseDataBean.ApprovalPageListBean.DataBean.DataBeans;
import com.telneria.xreimbursement.model.XreimburseCommonHelper;

import java.util.ArrayList;
import java.util.List;

public class XreimburseShenpiAdapter extends BaseBindingAdapter<DataBeans> {
    private Context context;

    public XreimburseShenpiAdapter(Context context, List<DataBeans> data) {
        super(context, data, R.layout.xreimburser_home_faqi_shenpi_item);
        this.context = context;
    }

    /**
     * Copying before the clear keeps a caller's list intact if it is the backing list itself. A
     * null input or a null mData skips the update.
     */
    public void setData(List<DataBeans> copyData) {
        if (copyData != null && mData != null) {
            List<DataBeans> copy = new ArrayList<>(copyData);
            mData.clear();
            mData.addAll(copy);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindData(ViewHolder holder, int position, DataBeans itemT) {
        if (itemT == null) return;
        // Parses createTime with TimeUtils' default pattern and reformats it as month-day and time
        // without the year.
        holder.setTextView(R.id.xreimburser_item_tv_time, TimeUtils.millis2String(TimeUtils.string2Millis(itemT.createTime), "MM-dd HH:mm:ss"));
        holder.setTextView(R.id.xreimburser_item_tv_name, itemT.userName + "提交的");
        holder.setTextView(R.id.xreimburser_item_tv_title, itemT.expenseName);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At click time the row is looked up again in mData, using the position captured
                // when the row was bound, rather than using itemT.
                if (mData != null && mData.get(position) != null)
                    XreimburseCommonHelper.getInstance().launchLocalWeb(mContext, H5RouteConfig.formPageDetail(mData.get(position).expenseId, "2"));
            }
        });
    }
}
