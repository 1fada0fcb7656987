/*
 * Binds each DakaRecord.RecordData to a row of item_hrm_leave_adapter. The row shows the employee
 * name, a circular photo and the department and station line. It also shows a count and a time
 * text built from the comma-separated startTime and endTime strings. Rows with more than one entry
 * show an arrow, and item.isOpen chooses between listing every start-end pair and showing only the
 * first.
 */
package com.telneria.attendance.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.telneria.attendance.R;
import com.telneria.attendance.bean.DakaRecord;
import com.telneria.commonHrm.utils.GlideUtil;
import com.telneria.commonHrm.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Holds no state of its own; BaseQuickAdapter keeps the list given to the constructor and calls
 * convert for each row it binds.
 */
public class HrmLeaveAdapter extends BaseQuickAdapter<DakaRecord.RecordData, BaseViewHolder> {
    public HrmLeaveAdapter(List<DakaRecord.RecordData> data) {
        super(R.layout.item_hrm_leave_adapter,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DakaRecord.RecordData item) {
        helper.setText(R.id.tv_name, item.employeeName);
        // Null department and station are replaced with empty strings on the item itself, so the
        // record is changed in place and not only its displayed text.
        if (item.deptName == null) {
            item.deptName = "";
        }

        if (item.stationName == null) {
            item.stationName = "";
        }
        ImageView headView = helper.getView(R.id.iv_head);
        // The same default head icon serves as both placeholder and error image, so a missing
        // photo and a failed load look alike.
        GlideUtil.loadCircleImage(getContext(), item.employeePhoto, headView, R.mipmap.icon_user_head_normal, R.mipmap.icon_user_head_normal);

        helper.setText(R.id.tv_work, StringUtils.getNotNull(item.deptName) + "   " + StringUtils.getNotNull(item.stationName));
        String arrayStart = StringUtils.getNotNull(item.startTime);
        String arrayEnd = StringUtils.getNotNull(item.endTime);
        // With no start time the count and time text are cleared, the arrow is hidden and the
        // method returns early.
        if(TextUtils.isEmpty(arrayStart)){
            helper.setText(R.id.tv_size, "");
            helper.setText(R.id.tv_time, "");
            helper.setGone(R.id.iv_state, true);
            return;
        }
        // Start and end times are paired by index: starts "09:00,14:00" and ends "10:00,15:00"
        // give two entries, the count label reads 2 and the first pair is 09:00-10:00.
        String[] arrayStartStrArr = arrayStart.split(",");
        String[] arrayEndStrArr = arrayEnd.split(",");

        helper.setText(R.id.tv_size, arrayStartStrArr.length + "次");
        // A single entry prints the unsplit strings and hides the arrow, since there is nothing to
        // expand.
        if (arrayStartStrArr.length == 1) {
            helper.setGone(R.id.iv_state, true);
            helper.setText(R.id.tv_time, "时间：" + arrayStart + "-" + arrayEnd);
        } else {
            helper.setGone(R.id.iv_state, false);

            // isOpen is only read here; this method never changes it, so a row expands or
            // collapses only when the flag is set elsewhere and the row is bound again.
            if (item.isOpen) {

                // Expanded: one line per pair, joined with the system line separator and with no
                // separator after the last pair.
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < arrayStartStrArr.length; i++) {
                    stringBuilder.append("时间：" + arrayStartStrArr[i] + "-" + arrayEndStrArr[i]);
                    if (i != arrayStartStrArr.length - 1) {
                        stringBuilder.append(System.getProperty("line.separator"));
                    }
                }

                helper.setImageResource(R.id.iv_state, R.mipmap.icon_arrow_up);
                helper.setText(R.id.tv_time, stringBuilder.toString());
            } else {
                helper.setImageResource(R.id.iv_state, R.mipmap.icon_gray_downe);
                helper.setText(R.id.tv_time, "时间：" + arrayStartStrArr[0] + "-" + arrayEndStrArr[0]);

            }
        }
        System.out.println("========= isOpen: "+item.isOpen);

    }
}
