/*
 * Binds one row per fuel grade, showing its name and its price followed by a per-litre unit
 * suffix.
 */
package com.telneria.gwyc.sdk.module.mvp.ui.adapter;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.adapter.CarBaseQuickAdapter;
import com.telneria.gwyc.sdk.entity.DataOilInfo;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class OilPayInfoAdapter extends CarBaseQuickAdapter<DataOilInfo.DataBean.PriceBean> {
    public OilPayInfoAdapter(List<DataOilInfo.DataBean.PriceBean> data) {
        super(R.layout.gwycsdk_item_oil_pay_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataOilInfo.DataBean.PriceBean item) {

        helper.setText(R.id.tv_type, item.getOil_quality())
                .setText(R.id.tv_price, String.format("%s元/升", item.getOil_price()));
    }
}
