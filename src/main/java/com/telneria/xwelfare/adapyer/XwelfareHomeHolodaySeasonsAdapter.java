/*
 * Binds holiday-season entries to the item_holiday_season layout and opens a local web page for
 * the tapped entry. setData swaps the adapter's whole backing list, mData, and asks the view to
 * redraw. onBindData fills the day-count, festival and next-date views for each entry, with the
 * day number shown larger than its unit. It also sets a click listener that looks up the entry in
 * mData by its bound position when the tap happens.
 */
package com.telneria.xwelfare.adapyer;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import com.obrenex.slui.adapter.BaseBindingAdapter;
import com.obrenex.slui.adapter.ViewHolder;
import com.telneria.base.H5RouteConfig;
import com.telneria.xwelfare.R;
import com.telneria.xwelfare.bean.XWefareHomeIndexDataBean;
import com.telneria.xwelfare.model.XWelfareCommonMethod;

import java.util.ArrayList;
import java.util.List;

public class XwelfareHomeHolodaySeasonsAdapter extends BaseBindingAdapter<XWefareHomeIndexDataBean.HolidaySeasonsBean.DataBean> {

    public Context context;

    public XwelfareHomeHolodaySeasonsAdapter(Context context, List<XWefareHomeIndexDataBean.HolidaySeasonsBean.DataBean> dataList) {
        super(context, dataList, R.layout.xwelfare_item_holiday_season);
        this.context = context;

    }

    public void setData(List<XWefareHomeIndexDataBean.HolidaySeasonsBean.DataBean> dataList) {
        // If either list is null, the method returns early and the current rows stay as they are.
        if (dataList == null || mData == null) {
            return;
        }
        // The input is copied before mData is cleared. If the caller passes mData itself, clearing
        // first would empty the source too, and addAll would then add nothing.
        ArrayList<XWefareHomeIndexDataBean.HolidaySeasonsBean.DataBean> list = new ArrayList<>(dataList);
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public void onBindData(ViewHolder holder, int position, XWefareHomeIndexDataBean.HolidaySeasonsBean.DataBean model) {
        if (model == null) {
            return;
        }
        // For example, days "3" gives "3天". The span covers indexes 0 to 1, so only the "3" is
        // scaled to 1.4x. When days is empty or null, the day view is not touched.
        if (!TextUtils.isEmpty(model.days)) {
            SpannableString ss = new SpannableString(model.days + "天");
            ss.setSpan(new RelativeSizeSpan(1.4f), 0, (model.days + "").length(), 0);
            holder.setTextView(R.id.xwe_item_holiday_day, ss);
        }
        holder.setTextView(R.id.xwe_item_holiday_desc, model.festival);
        holder.setTextView(R.id.xwe_item_holiday_time, model.nextDate);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XWelfareCommonMethod xWelfareCommonMethod = new XWelfareCommonMethod(null);
                // The entry is read from mData when the click happens, at the position captured
                // during binding.
                XWefareHomeIndexDataBean.HolidaySeasonsBean.DataBean dataBean = mData.get(position);
                xWelfareCommonMethod.launchLocalWeb(mContext, H5RouteConfig.getHolidayDetail(dataBean.id));
            }
        });

    }


}
