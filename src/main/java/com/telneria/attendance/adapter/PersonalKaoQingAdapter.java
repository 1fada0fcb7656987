/*
 * Binds each monthly attendance record entry to an item_personal_kaoqing_lib row showing its name
 * and a title built from its time and date.
 */
package com.telneria.attendance.adapter;

import android.text.TextUtils;

import com.telneria.attendance.R;
import com.telneria.attendance.bean.AttendanceMonthRecord;
import com.telneria.commonHrm.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class PersonalKaoQingAdapter extends BaseQuickAdapter<AttendanceMonthRecord.Response.DataGetAttendanceMonthRecordData, BaseViewHolder> {
    public PersonalKaoQingAdapter(List<AttendanceMonthRecord.Response.DataGetAttendanceMonthRecordData> data) {
        super(R.layout.item_personal_kaoqing_lib, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttendanceMonthRecord.Response.DataGetAttendanceMonthRecordData item) {
        helper.setText(R.id.tv_personal_kaoqing_item, StringUtils.getNotNull(item.name));

        String title = StringUtils.getNotNull(item.time);
        // The date is appended after a comma only when it is non-empty: time "t" and date "d" give
        // "t,d", and an empty date leaves the title as the time alone.
        if (!TextUtils.isEmpty(item.date)) {
            title = title + "," + item.date;
        }
        helper.setText(R.id.tv_personal_kaoqing_item_day, title);
    }
}
