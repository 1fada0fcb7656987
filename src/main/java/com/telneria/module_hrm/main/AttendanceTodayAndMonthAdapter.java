/*
 * Binds a ranking list in which rows differ only by a medal icon for the first three positions;
 * the string item itself is never read. The constructor passes only a layout, so the data is
 * supplied later.
 */
package com.telneria.module_hrm.main;

import com.telneria.module_hrm.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class AttendanceTodayAndMonthAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AttendanceTodayAndMonthAdapter() {
        super(R.layout.item_attendance_today_and_month);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        //设置排名
        int position = helper.getAdapterPosition();
        // Positions 0 to 2 get the first, second and third medals and make the icon visible. Every
        // other position hides it, so recycled holders don't keep a stale medal.
        if (position == 0) {
            helper.setImageResource(R.id.iv_ranking, R.drawable.icon_ranking_first);
            helper.setGone(R.id.iv_ranking , false);
        } else if (position == 1) {
            helper.setImageResource(R.id.iv_ranking, R.drawable.icon_ranking_second);
            helper.setGone(R.id.iv_ranking , false);
        } else if (position == 2) {
            helper.setImageResource(R.id.iv_ranking, R.drawable.icon_ranking_third);
            helper.setGone(R.id.iv_ranking , false);
        }else{
            helper.setGone(R.id.iv_ranking , true);
        }
    }

}
