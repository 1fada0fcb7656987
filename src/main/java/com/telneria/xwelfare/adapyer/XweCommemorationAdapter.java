/*
 * Shows important-date records, each as a name, a date and a days-left label. The adapter keeps
 * its own copy of the list, and setData replaces that copy and redraws every row. A tap on any row
 * opens the same memorial list page, whatever row was tapped.
 */
package com.telneria.xwelfare.adapyer;

import android.content.Context;

import com.obrenex.slui.adapter.BaseBindingAdapter;
import com.obrenex.slui.adapter.ViewHolder;
import com.telneria.base.H5RouteConfig;
import com.telneria.xwelfare.R;
import com.telneria.xwelfare.bean.XWefareHomeIndexDataBean;
import com.telneria.xwelfare.model.XWelfareCommonMethod;

import java.util.ArrayList;
import java.util.List;

/** The important dates: name, date and the days left; a tap opens the dates list. */
public class XweCommemorationAdapter extends BaseBindingAdapter<XWefareHomeIndexDataBean.AnniversaryDayBean.DataBean.RecordsBean> {

    public XweCommemorationAdapter(Context context, List<XWefareHomeIndexDataBean.AnniversaryDayBean.DataBean.RecordsBean> data) {
        // Copies the list, so later changes to the caller's list don't reach the adapter. A null
        // list fails here.
        super(context, new ArrayList<>(data), R.layout.xwe_item_commemoration_day_child);
        setOnItemClickListener((adapter, view, position) -> new XWelfareCommonMethod(null).launchLocalWeb(mContext, H5RouteConfig.getMemorialList()));
    }

    /**
     * Replaces the whole list instead of appending, and it redraws every row rather than working
     * out which ones changed.
     */
    public void setData(List<XWefareHomeIndexDataBean.AnniversaryDayBean.DataBean.RecordsBean> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void onBindData(ViewHolder holder, int position, XWefareHomeIndexDataBean.AnniversaryDayBean.DataBean.RecordsBean data) {
        holder.setTextView(R.id.xwe_commemoration_tv_name, data.name);
        holder.setTextView(R.id.xwe_commemoration_tv_date, data.date);
        // A remainingDay of "0" shows as "今天". Any other value gets "天" added, so "5" shows as
        // "5天".
        holder.setTextView(R.id.xwe_commemoration_tv_days, "0".equals(data.remainingDay) ? "今天" : data.remainingDay + "天");
    }
}
