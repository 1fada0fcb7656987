/*
 * Binds approval-list rows (creation time, submitter name and expense name) into the shared
 * faqi/shenpi item layout. Tapping a row opens that row's detail form in a local web page through
 * XreimburseCommonHelper. setData swaps the whole backing list in place and redraws, and
 * onBindData fills each row and sets its click handler.
 */
package com.telneria.xreimbursement.adapter;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.TimeUtils;
import com.obrenex.slui.adapter.BaseBindingAdapter;
import com.obrenex.slui.adapter.ViewHolder;
import com.telneria.base.H5RouteConfig;
import com.telneria.xreimbursement.R;
import com.telneria.xreimbursement.bean.XreimburseDataBean;
import com.telneria.xreimbursement.model.XreimburseCommonHelper;

import java.util.ArrayList;
import java.util.List;

public class XreimburseChaosongAdapter extends BaseBindingAdapter<XreimburseDataBean.ApprovalPageListBean.DataBean.DataBeans> {
    private Context context;

    public XreimburseChaosongAdapter(Context context, List<XreimburseDataBean.ApprovalPageListBean.DataBean.DataBeans> data) {
        super(context, data, R.layout.xreimburser_home_faqi_shenpi_item);
        this.context = context;
    }

    /**
     * Copies the incoming list before clearing mData, so the rows survive even when the caller
     * passes mData itself. A null list or a null mData leaves the current rows unchanged.
     */
    public void setData(List<XreimburseDataBean.ApprovalPageListBean.DataBean.DataBeans> copyData) {
        if (copyData != null && mData != null) {
            List<XreimburseDataBean.ApprovalPageListBean.DataBean.DataBeans> copy = new ArrayList<>(copyData);
            mData.clear();
            mData.addAll(copy);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindData(ViewHolder holder, int position, XreimburseDataBean.ApprovalPageListBean.DataBean.DataBeans itemT) {
        if (itemT == null) return;
        // createTime is parsed with TimeUtils' default pattern and printed again as month-day and
        // time, so the year is not shown.
        holder.setTextView(R.id.xreimburser_item_tv_time, TimeUtils.millis2String(TimeUtils.string2Millis(itemT.createTime), "MM-dd HH:mm:ss"));
        // The fixed suffix is appended to the submitter's name. Java string concatenation prints a
        // null userName as the text null.
        holder.setTextView(R.id.xreimburser_item_tv_name, itemT.userName + "提交的");
        holder.setTextView(R.id.xreimburser_item_tv_title, itemT.expenseName);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mData != null && mData.get(position) != null) {
                    // The route argument "3" separates this list's detail page from
                    // XreimburseShenpiAdapter, which passes "2" for the same row type.
                    XreimburseCommonHelper.getInstance().launchLocalWeb(mContext, H5RouteConfig.formPageDetail(mData.get(position).expenseId, "3"));
                }
            }
        });
    }
}
