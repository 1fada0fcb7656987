/*
 * Binds one team member per row: name, round avatar with a default head image, department and
 * station, and a statistic in tv_time whose unit depends on the status code fixed at construction.
 * Status "1" appends the hours word, and "2" through "8" append the times word. "9" shows the sign
 * time instead. Any other code leaves tv_time as the layout or a recycled row had it.
 */
package com.telneria.attendance.adapter;

import android.widget.ImageView;

import com.telneria.attendance.R;
import com.telneria.attendance.bean.TeamMonthRecordDetail;
import com.telneria.commonHrm.utils.GlideUtil;
import com.telneria.commonHrm.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class DakaAdapter extends BaseQuickAdapter<TeamMonthRecordDetail.TeamMonthRecords, BaseViewHolder> {

    /**
     * Set once in the constructor and read on every bind; showing another statistic means creating
     * a new adapter.
     */
    private String mStatus = "";

    public DakaAdapter(String status, List<TeamMonthRecordDetail.TeamMonthRecords> data) {
        super(R.layout.item_team_daka_layout_lib, data);
        mStatus = status;
    }

    @Override
    protected void convert(BaseViewHolder holder, TeamMonthRecordDetail.TeamMonthRecords data) {
        holder.setText(R.id.tv_name, data.employeeName);
        ImageView iv_head = holder.getView(R.id.iv_head);
        // The photo goes through getNotNull first, and the same default head image is given for
        // both the placeholder and the error image.
        GlideUtil.loadCircleImage(getContext(), StringUtils.getNotNull(data.employeePhoto), iv_head,
                R.mipmap.icon_user_head_normal, R.mipmap.icon_user_head_normal);
        // Department and station are joined by three spaces.
        holder.setText(R.id.tv_work, StringUtils.getNotNull(data.deptName) + "   " + StringUtils.getNotNull(data.stationName));
        // Cases "2" to "8" produce the same text; only the unit differs from "1", and "9" switches
        // to the sign time.
        switch (mStatus) {
            case "1":
                holder.setText(R.id.tv_time, StringUtils.getNotNull(data.statisticData) + "小时");
                break;
            case "2":
                holder.setText(R.id.tv_time, StringUtils.getNotNull(data.statisticData) + "次");
                break;
            case "3":
                holder.setText(R.id.tv_time, StringUtils.getNotNull(data.statisticData) + "次");
                break;
            case "4":
                holder.setText(R.id.tv_time, StringUtils.getNotNull(data.statisticData) + "次");
                break;
            case "5":
                holder.setText(R.id.tv_time, StringUtils.getNotNull(data.statisticData) + "次");
                break;
            case "6":
                holder.setText(R.id.tv_time, StringUtils.getNotNull(data.statisticData) + "次");
                break;
            case "7":
                holder.setText(R.id.tv_time, StringUtils.getNotNull(data.statisticData) + "次");
                break;
            case "8":
                holder.setText(R.id.tv_time, StringUtils.getNotNull(data.statisticData) + "次");
                break;
            case "9":
                holder.setText(R.id.tv_time, StringUtils.getNotNull(data.signTime));
                break;
        }
    }
}
