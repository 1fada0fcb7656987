/*
 * Lists fuel nozzle entries by their oilSort value and marks one row as selected through the text
 * view's activated state. The selection is an adapter position and starts at 0.
 */
package com.telneria.gwyc.sdk.module.mvp.ui.adapter;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.adapter.CarBaseQuickAdapter;
import com.telneria.gwyc.sdk.entity.OilGunQualityBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class OilGunSelectorAdapter extends CarBaseQuickAdapter<OilGunQualityBean> {

    private int selectedIndex = 0;

    public OilGunSelectorAdapter(List<OilGunQualityBean> data) {
        super(R.layout.gwycsdk_item_oil_gun_selector, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OilGunQualityBean quality) {
        holder.setText(R.id.tv_text, String.valueOf(quality.getOilSort()));

        // Compared with the holder's position, so after setSelectedIndex the caller must rebind
        // the affected rows for the change to show.
        boolean activate = holder.getAdapterPosition() == selectedIndex;
        holder.getView(R.id.tv_text).setActivated(activate);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Returns this so calls can be chained; no rows are rebound here.
     */
    public OilGunSelectorAdapter setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        return this;
    }
}
