/*
 * Binds a list of plain strings to the calendar item layout, one string per text view; setData
 * replaces the whole list.
 */
package com.telneria.xwelfare.adapyer;

import android.content.Context;

import com.obrenex.slui.adapter.BaseBindingAdapter;
import com.obrenex.slui.adapter.ViewHolder;
import com.telneria.xwelfare.R;

import java.util.ArrayList;
import java.util.List;

public class CalendarYiAdapter extends BaseBindingAdapter<String> {
    public Context context;

    public CalendarYiAdapter(Context context, List<String> list) {
        super(context, list, R.layout.xwelfare_item_calendar);
        this.context = context;
    }


    /**
     * The input is copied before mData is cleared, so the adapter's own list can be passed back in
     * without being emptied; null is ignored.
     */
    public void setData(List<String> list) {
        if (list != null && mData != null) {
            List<String> cloneData = new ArrayList<>(list);
            mData.clear();
            mData.addAll(cloneData);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindData(ViewHolder holder, int position, String data) {
        holder.setTextView(R.id.xwelfare_calendar_tv, data);
    }


}
