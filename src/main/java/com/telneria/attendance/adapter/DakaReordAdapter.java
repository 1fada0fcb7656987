/*
 * Binds sign records to the same row layout the team statistics list uses, showing name, round
 * avatar, department and station, and the sign time in tv_time.
 */
package com.telneria.attendance.adapter;

import android.widget.ImageView;

import com.telneria.attendance.R;
import com.telneria.attendance.bean.DakaRecord;
import com.telneria.commonHrm.utils.GlideUtil;
import com.telneria.commonHrm.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class DakaReordAdapter extends BaseQuickAdapter<DakaRecord.RecordData, BaseViewHolder> {

    public DakaReordAdapter(List<DakaRecord.RecordData> data) {
        super(R.layout.item_team_daka_layout_lib, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DakaRecord.RecordData data) {
        holder.setText(R.id.tv_name, data.employeeName);
        // A null department or station is replaced with an empty string on the record object
        // itself, so the list item changes, not just the row.
        if (data.deptName == null) {
            data.deptName = "";
        }
        if (data.stationName == null) {
            data.stationName = "";
        }
        ImageView iv_head = (ImageView) holder.getView(R.id.iv_head);
        // Unlike the team adapter, the photo reaches the loader without passing through
        // getNotNull.
        GlideUtil.loadCircleImage(getContext(), data.employeePhoto, iv_head, R.mipmap.icon_user_head_normal, R.mipmap.icon_user_head_normal);
        holder.setText(R.id.tv_work, StringUtils.getNotNull(data.deptName) + "   " + StringUtils.getNotNull(data.stationName));
        holder.setText(R.id.tv_time, StringUtils.getNotNull(data.signTime));
    }

}
