/*
 * Builds the twelve month entries once, when the adapter is made, and keeps track of which one is
 * selected. Binding marks the selected row. A tap moves the selection, redraws every row and then
 * tells the page's callback which month was picked and where it sits.
 */
package com.telneria.model.home.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telneria.lib.common.module_base.callback.OnItemClickCallBack;
import com.telneria.model.home.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The strip of the last twelve months, oldest first; the current month (the last) starts selected. */
public class XszSelectTimeAdapter extends BaseQuickAdapter<XszSelectTimeAdapter.SelectTime, BaseViewHolder> {

    private static final int MONTHS = 12;
    private OnItemClickCallBack<SelectTime> onItemClickCallBack;
    /**
     * Index 11 is the current month, since the list ends with it.
     */
    private int selectPosition = MONTHS - 1;

    public XszSelectTimeAdapter() {
        super(R.layout.xsz_main_item_select_time, months());
    }

    private static List<SelectTime> months() {
        List<SelectTime> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Steps back eleven months from the first of this month; in March of some year, the list
        // runs from April of the year before to that March.
        calendar.add(Calendar.MONTH, 1 - MONTHS);
        for (int i = 0; i < MONTHS; i++) {
            // Calendar months count from 0, hence the plus one.
            list.add(new SelectTime(String.valueOf(calendar.get(Calendar.YEAR)), String.valueOf(calendar.get(Calendar.MONTH) + 1)));
            calendar.add(Calendar.MONTH, 1);
        }
        return list;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack<SelectTime> onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // Every row is redrawn, so the old selection loses its mark and the new one gains it.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SelectTime item) {
        int position = holder.getAdapterPosition();
        // Only the month is shown; the year travels in the item for the callback.
        holder.setText(R.id.tv_select_time, item.month + "月");
        holder.getView(R.id.ll_select_time).setSelected(position == selectPosition);
        holder.getView(R.id.ll_select_time).setOnClickListener(v -> {
            setSelectPosition(holder.getAdapterPosition());
            if (onItemClickCallBack != null) {
                onItemClickCallBack.onItemClick(R.id.ll_select_time, item, holder.getAdapterPosition());
            }
        });
    }

    /** A month of the strip: year and month (1-12) as text. */
    public static class SelectTime {
        public final String year;
        public final String month;

        public SelectTime(String year, String month) {
            this.year = year;
            this.month = month;
        }
    }
}
