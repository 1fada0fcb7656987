/*
 * Lays out hour cells (type 999) and one shared detail row (type 998, the zisi field). onSelect
 * inserts that row into the data after the group of four cells that holds the tapped hour.
 * insertIndex records where the row sits and clickPosition records which hour is selected. convert
 * uses clickPosition to mark the selected cell and fills the detail row's yi and ji lists through
 * cover. reset clears both indices without touching the data.
 */
package com.telneria.xwelfare.adapyer;

import android.content.Context;
import android.view.View;

import com.telneria.xwelfare.R;
import com.telneria.xwelfare.bean.CalendarConstans;
import com.telneria.xwelfare.bean.CalendarTimeData;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CalendarTimeAdapter extends BaseMultiItemQuickAdapter<CalendarTimeData, BaseViewHolder> implements CalendarConstans {

    /**
     * -1 means no detail row is in the list; otherwise the row sits at 4, 8 or 12.
     */
    public int insertIndex = -1;
    public int clickPosition = -1;

    public CalendarTimeAdapter(List<CalendarTimeData> data, Context context) {
        super(data);
        this.context = context;
        addItemType(999, R.layout.xwelfare_item_calendar_parent);
        addItemType(998, R.layout.xwelfare_item_calendar_time);
        zisi = new CalendarTimeData();
    }

    public CalendarTimeData zisi;
    public Context context;

    public void onSelect(int position) {
        List<CalendarTimeData> itemData = getData();
        if (clickPosition == position) {
            itemData.remove(insertIndex);
            clickPosition = -1;
            insertIndex = -1;
        } else {
            int scrollTo;
            CalendarTimeData tapped = getItem(position);
            // Cells after an inserted detail row sit one index higher, so the position is shifted
            // back; e.g. with the row at 4, tapping 6 gives 5.
            if (insertIndex == 4 && position >= 4 || insertIndex == 8 && position >= 8) {
                position = position - 1;
            }
            if (position >= 4 && position < 8) {
                scrollTo = 8;
            } else if (position >= 8) {
                scrollTo = 12;
            } else {
                scrollTo = 4;
            }
            tapped.copy(zisi);
            clickPosition = position;
            if (insertIndex == -1) {
                insertIndex = scrollTo;
                itemData.add(insertIndex, zisi);
            } else if (insertIndex != scrollTo) {
                itemData.remove(insertIndex);
                itemData.add(scrollTo, zisi);
                notifyDataSetChanged();
                insertIndex = scrollTo;
            }
        }
        notifyDataSetChanged();
    }

    public void reset() {
        clickPosition = -1;
        insertIndex = -1;
    }

    @Override
    public void convert(BaseViewHolder holder, CalendarTimeData data) {
        int itemType = data.getItemType();
        switch (itemType) {
            case 999://时间
                View view = holder.itemView;
                holder.setText(R.id.tv_time_top, data.getHourInChinese());
                holder.setText(R.id.tv_time_bottom, data.getHours());
                view.setSelected(clickPosition == holder.getAdapterPosition());
                break;
            default://时间 + 宜忌
                holder.setText(R.id.tv_calender_textview_yi, cover(data.getYi()));
                holder.setText(R.id.tv_calender_textview_ji, cover(data.getJi()));
                break;
        }
    }

    /**
     * Joins the strings, each followed by a space, e.g. [a, b] gives "a b "; null gives 无, and an
     * empty list gives an empty string.
     */
    private CharSequence cover(List<String> src) {
        StringBuilder stringBuilder = new StringBuilder();
        if (src == null) {
            stringBuilder.append("无");
        } else {
            for (String s : src) {
                stringBuilder.append(s).append(" ");
            }
        }
        return stringBuilder.toString();
    }

    @Override
    public boolean isFixedViewType(int type) {
        // Adds the detail type 998 to the types the library treats as fixed, like its header and
        // footer types.
        return super.isFixedViewType(type) || type == 998;
    }
}
