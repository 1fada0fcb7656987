/*
 * Binds track-choice trip rows and takes the selection mark from each bean's isSelect flag rather
 * than from adapter state, so a caller changes the flag on the bean and refreshes the row to move
 * the mark.
 */
package com.telneria.gwyc.sdk.module.mvp.ui.adapter;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.adapter.CarBaseQuickAdapter;
import com.telneria.gwyc.sdk.module.mvp.model.bean.HardwareBean;
import com.telneria.gwyc.sdk.utils.NumberConvertUtil;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 行程轨迹选择 adapter
 */
public class HardwareTrackAdapter extends CarBaseQuickAdapter<HardwareBean> {

    public HardwareTrackAdapter(List<HardwareBean> data) {
        super(R.layout.gwycsdk_item_hareware_screen_v2, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HardwareBean item) {
        // Mileage is the metre distance passed through NumberConvertUtil.m2KmNoUnit. The select
        // button shows the checked or unchecked drawable according to isSelect.
        holder.setText(R.id.tv_car_num, item.carPlate)
                .setText(R.id.tv_start_address, item.startAddress)
                .setText(R.id.tv_end_address, item.endAddress)
                .setText(R.id.tv_time, item.startTime + "~" + item.endTime)
                .setText(R.id.tv_mileage, NumberConvertUtil.m2KmNoUnit(item.distance))
                .setImageResource(R.id.btn_select, item.isSelect ? R.drawable.gwycsdk_icon_check_chose : R.drawable.gwycsdk_icon_check_no_chose);
    }
}
