/*
 * Binds one fuel price row per PriceBean, showing the grade and three price fields in a fixed
 * order.
 */
package com.telneria.gwyc.sdk.module.mvp.ui.adapter;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.adapter.CarBaseQuickAdapter;
import com.telneria.gwyc.sdk.entity.DataOilInfo;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class OilDetailPriceAdapter extends CarBaseQuickAdapter<DataOilInfo.DataBean.PriceBean> {

    public OilDetailPriceAdapter(List<DataOilInfo.DataBean.PriceBean> data) {
        super(R.layout.gwycsdk_item_oil_detail_price_info, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataOilInfo.DataBean.PriceBean item) {
        // From left to right the columns are oil_price, priceStation and priceOfficial, each
        // turned into text with String.valueOf.
        holder.setText(R.id.tv_oil_number, item.oil_quality)
                .setText(R.id.tv_price_left, String.valueOf(item.oil_price))
                .setText(R.id.tv_price_mid, String.valueOf(item.priceStation))
                .setText(R.id.tv_price_right, String.valueOf(item.priceOfficial));
    }
}
