/*
 * Lists a day's sign records and labels only the first and last rows. Row 0 shows the earliest
 * sign time, the final row shows the latest, and rows in between hide the label and blank the
 * time.
 */
package com.telneria.attendance.adapter;

import com.telneria.attendance.R;
import com.telneria.attendance.bean.WorkRecordDetail;
import com.telneria.commonHrm.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CalendarFreeWorkingAdapter extends BaseQuickAdapter<WorkRecordDetail.WorkRecordDetailData.SignRecord, BaseViewHolder> {

    public CalendarFreeWorkingAdapter() {
        super(R.layout.adapter_calendar_free_working);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WorkRecordDetail.WorkRecordDetailData.SignRecord signRecord) {
        // With a single item, position 0 is also the last position, but this branch is tested
        // first, so only the earliest time is shown.
        if (baseViewHolder.getAdapterPosition() == 0) {
            baseViewHolder.setText(R.id.tv_content, "今天首次打卡")
                    .setGone(R.id.tv_content, false).setText(R.id.tv_daka_time, StringUtils.nullStrToEmpty(signRecord.earliestSignTime));
        } else if (baseViewHolder.getAdapterPosition() == getData().size() - 1) {
            baseViewHolder.setText(R.id.tv_content, "最后一次打卡")
                    .setGone(R.id.tv_content, false).setText(R.id.tv_daka_time, StringUtils.nullStrToEmpty(signRecord.latestSignTime));
        } else {
            baseViewHolder.setGone(R.id.tv_content, true).setText(R.id.tv_daka_time, "");
        }
    }
}
