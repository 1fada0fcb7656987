/*
 * Shows nearby parking lots from PoiItem results as list rows, each with a title and a distance in
 * metres followed by the snippet text.
 */
package com.telneria.gwyc.sdk.module.search;

import androidx.annotation.Nullable;

import com.amap.api.services.core.PoiItem;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.adapter.CarBaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ParkingLotAdapter extends CarBaseQuickAdapter<PoiItem> {

    public ParkingLotAdapter(@Nullable List<PoiItem> data) {
        super(R.layout.gwycsdk_item_parking_lot, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        // The divider is hidden only on the first row, and content reads like "350米    <snippet>",
        // with four spaces between the parts.
        helper.setVisible(R.id.line, (helper.getLayoutPosition() != 0))
                .setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_content, String.format("%s米    %s", item.getDistance(), item.getSnippet()));
    }
}
