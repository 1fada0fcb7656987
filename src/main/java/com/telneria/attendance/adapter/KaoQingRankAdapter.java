/*
 * Binds each TeamDayKaoQing.TeamDayRank to a row of item_team_daka_layout_lib, showing the name,
 * the department and station line, a text around advanceTime and a circular photo.
 */
package com.telneria.attendance.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.telneria.attendance.R;
import com.telneria.attendance.bean.TeamDayKaoQing;
import com.telneria.commonHrm.utils.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class KaoQingRankAdapter extends BaseQuickAdapter<TeamDayKaoQing.TeamDayRank, BaseViewHolder> {
    public KaoQingRankAdapter(List<TeamDayKaoQing.TeamDayRank> data) {
        super(R.layout.item_team_daka_layout_lib, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamDayKaoQing.TeamDayRank item) {
        // An empty name clears tv_name.
        if(!TextUtils.isEmpty(item.employeeName)){
            helper.setText(R.id.tv_name,item.employeeName);
        } else {
            helper.setText(R.id.tv_name, "");
        }

        // Null department and station are overwritten with empty strings on the item itself, so
        // the joined text never shows "null" for them.
        if (item.deptName == null) {
            item.deptName = "";
        }

        if (item.stationName == null) {
            item.stationName = "";
        }
        helper.setText(R.id.tv_work, item.deptName + "   " + item.stationName);
        // advanceTime is concatenated as it is, between the two fixed label strings.
        helper.setText(R.id.tv_time, "提前" + item.advanceTime + "分钟");

        //设置头像
        ImageView headView = helper.getView(R.id.iv_head);
        // The placeholder and the error image are both the default head icon.
        GlideUtil.loadCircleImage(getContext(), item.employeePhoto, headView, R.mipmap.icon_user_head_normal, R.mipmap.icon_user_head_normal);

    }
}
