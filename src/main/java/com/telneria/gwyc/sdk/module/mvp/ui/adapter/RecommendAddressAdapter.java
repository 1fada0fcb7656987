/*
 * Shows one recommended place name per row.
 */
package com.telneria.gwyc.sdk.module.mvp.ui.adapter;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.adapter.CarBaseQuickAdapter;
import com.telneria.gwyc.sdk.module.home.model.bean.OftenAddressBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class RecommendAddressAdapter extends CarBaseQuickAdapter<OftenAddressBean.PlaceData> {
    public RecommendAddressAdapter(List<OftenAddressBean.PlaceData> data) {
        super(R.layout.gwycsdk_item_recommend_address, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OftenAddressBean.PlaceData item) {
        // A null entry returns early and leaves the recycled row's previous text in place.
        if (item == null) {
            return;
        }
        holder.setText(R.id.tv_address, item.getPlace());
    }
}
