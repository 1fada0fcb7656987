/*
 * Renders each LocationItem as a row with a heading and either a prompt to choose places or the
 * names of the start and end places. The heading is "用车地点" plus the 1-based row position, or the
 * item's startTime when applyType is "1". For example, the third row of a type "2" list reads
 * "用车地点3".
 */
package com.telneria.gwyc.sdk.ui.activity.carrent.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.amap.api.maps.model.Poi;
import com.telneria.gwyc.sdk.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class LocationAdapter extends BaseQuickAdapter<LocationItem, BaseViewHolder> {

    public LocationAdapter(List<LocationItem> data) {
        super(R.layout.gwycsdk_item_choose_location, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocationItem item) {
        TextView choose_location_index = helper.getView(R.id.choose_location_index);
        ConstraintLayout choose_location_vs = helper.getView(R.id.choose_location_vs);
        TextView tv_choose_location = helper.getView(R.id.tv_choose_location);
        TextView tv_select_one_address = helper.getView(R.id.tv_select_one_address);
        TextView choose_start_location_name = helper.getView(R.id.choose_start_location_name);
        TextView choose_end_location_name = helper.getView(R.id.choose_end_location_name);
        ConstraintLayout cl_select_two_address = helper.getView(R.id.cl_select_two_address);
        // This heading is set again at the end of convert, where applyType decides which text it
        // keeps.
        choose_location_index.setText("用车地点" + (helper.getLayoutPosition() + 1));
        // All three address views are hidden first, so a reused row does not keep the previous
        // item's visibility.
        tv_choose_location.setVisibility(View.GONE);
        tv_select_one_address.setVisibility(View.GONE);
        cl_select_two_address.setVisibility(View.GONE);
        // The place names show only when both the start and the end Poi are set; with either one
        // missing, the prompt shows instead.
        if (item.starPoi == null || item.endPoi == null) {
            tv_choose_location.setVisibility(View.VISIBLE);
        } else {
            Poi poi = item.starPoi;
            Poi end = item.endPoi;
            choose_start_location_name.setText(poi.getName());
            choose_end_location_name.setText(end.getName());
            cl_select_two_address.setVisibility(View.VISIBLE);
        }
        // For daily use the heading becomes startTime, which may be null if it was never set.
        if ("1".equals(item.applyType)) {
            choose_location_index.setText(item.startTime);
        } else {
            choose_location_index.setText("用车地点" + (helper.getLayoutPosition() + 1));
        }
    }

}
