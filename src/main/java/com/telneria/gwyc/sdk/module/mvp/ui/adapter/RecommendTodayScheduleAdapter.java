/*
 * Lists one day's routes as a vertical timeline and highlights one selected row. Each row shows
 * formatted start and end times, the destination and a status text that depends on route type and
 * status. selectedNum holds the highlighted position: that row gets a tinted background and its
 * iv_go arrow, and setSelectedNum rebinds the whole list so the old highlight goes away. The
 * marker icon is chosen by position: first, last or in between.
 */
package com.telneria.gwyc.sdk.module.mvp.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.adapter.CarBaseQuickAdapter;
import com.telneria.gwyc.sdk.module.search.model.bean.DayRouteInfoBean;
import com.telneria.gwyc.sdk.utils.ColorTransformUtils;
import com.telneria.gwyc.sdk.utils.FormatDataUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class RecommendTodayScheduleAdapter extends CarBaseQuickAdapter<DayRouteInfoBean.DayRouteData> {

    /**
     * Position of the highlighted row; starts at 0, so the first route is selected by default.
     */
    private int selectedNum;

    public RecommendTodayScheduleAdapter(List<DayRouteInfoBean.DayRouteData> data) {
        super(R.layout.gwycsdk_item_recommend_today_schedule, data);
        selectedNum = 0;
    }

    @Override
    protected void convert(BaseViewHolder holder, DayRouteInfoBean.DayRouteData item) {
        String timeStart = FormatDataUtil.dateFormatFORMAT_DATE_HM(item.getStartTime());
        String timeEnd = FormatDataUtil.dateFormatFORMAT_DATE_HM(item.getEndTime());
        holder.setText(R.id.tv_time_start, timeStart)
                .setText(R.id.tv_time_end, timeEnd)
                .setText(R.id.tv_content_end, "目的地：" + item.getEndAddress())
                .setVisible(R.id.iv_time_line, holder.getLayoutPosition() != getData().size() - 1)
                .setGone(R.id.iv_go, !(getItemPosition(item) == selectedNum));

        // Row selected and row not selected use different color resources; the colors are rebound
        // on every bind, so a recycled view never keeps an old highlight.
        holder.getView(R.id.view_bg).setBackgroundColor(ColorTransformUtils.getColor(getItemPosition(item)
                == selectedNum ? R.color.gwycsdk_color_0a11a0a0 : R.color.gwycsdk_color_00000000));

        TextView tvContent = (TextView) holder.getView(R.id.tv_content_start);
        // For an inserted route only status "2" shows the abnormal-route message, and any other
        // status shows the paused message; the purpose name is not shown.
        if ("1".equals(item.getRouteType())) {//1插入型行程
            if ("2".equals(item.getRouteStatus())) {
                tvContent.setText("您有一个异常行程");
            } else {
                tvContent.setText("您的行程已暂停");
            }
        } else {//0为常规行程
            // For a regular route status "1" shows just the purpose name, "2" adds an abnormal
            // suffix, and anything else adds a paused suffix.
            if ("1".equals(item.getRouteStatus())) {
                tvContent.setText(item.getPurposeName());
            } else if ("2".equals(item.getRouteStatus())) {
                tvContent.setText(item.getPurposeName() + "(行程异常)");
            } else {
                tvContent.setText(item.getPurposeName() + "(已暂停)");
            }
        }

        ImageView ivSign = (ImageView) holder.getView(R.id.iv_sign);
        // With a single route the position is both 0 and the last index; this first check wins, so
        // it gets the blue icon.
        if (getItemPosition(item) == 0) {
            Glide.with(getContext())
                    .load(R.drawable.gwycsdk_icon_cir_blue_small)
                    .into(ivSign);
        } else if (getItemPosition(item) == getData().size() - 1) {
            Glide.with(getContext())
                    .load(R.drawable.gwycsdk_icon_cir_small_2)
                    .into(ivSign);
        } else {
            Glide.with(getContext())
                    .load(R.drawable.gwycsdk_icon_cir_small_1)
                    .into(ivSign);
        }


    }

    /**
     * Calls notifyDataSetChanged so that both the old and the new selected rows are rebound.
     */
    public void setSelectedNum(int selectedNum) {
        this.selectedNum = selectedNum;
        notifyDataSetChanged();
    }

    /**
     * Returns the route at the current selected position, or null when the list is empty.
     */
    public DayRouteInfoBean.DayRouteData getSelectedNum() {
        if (getData().size() == 0) return null;
        return getItem(selectedNum);
    }

}
