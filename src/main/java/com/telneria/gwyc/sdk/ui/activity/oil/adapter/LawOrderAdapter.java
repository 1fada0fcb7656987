/*
 * Binds each violation order detail to one row of the gwycsdk_item_law_order layout through the
 * quick-adapter base class, which calls convert once per row. convert turns the two fee strings
 * into numbers, adds them, and writes six raw item fields plus that sum into the row's seven text
 * views.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.adapter;

import android.text.TextUtils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.adapter.CarBaseQuickAdapter;
import com.telneria.gwyc.sdk.entity.bean.PeccancyBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;

/**
 * 违法订单
 */
public class LawOrderAdapter extends CarBaseQuickAdapter<PeccancyBean.PeccancyData.PeccancyOrderDetail> {

    public LawOrderAdapter(List<PeccancyBean.PeccancyData.PeccancyOrderDetail> data) {
        super(R.layout.gwycsdk_item_law_order,data);
    }


    @Override
    protected void convert(BaseViewHolder helper, PeccancyBean.PeccancyData.PeccancyOrderDetail item){
        // An empty or null fee string counts as 0. A non-numeric string makes Double.parseDouble
        // throw NumberFormatException, which convert does not catch.
        double sysServiceFee = !TextUtils.isEmpty(item.getSysServiceFee())?Double.parseDouble(item.getSysServiceFee()):0;
        double serviceFee = !TextUtils.isEmpty(item.getServiceFee())?Double.parseDouble(item.getServiceFee()):0;
        // The shown service fee is the decimal sum of the two fees. For example, "5" and "10.5" show as
        // "15.5", and a whole sum keeps a trailing ".0", like "15.0".
        String serviceMoney = String.valueOf(BigDecimal.valueOf(sysServiceFee).add(BigDecimal.valueOf(serviceFee)).doubleValue());
        // Each setText returns the holder, so the calls chain. The fine and the points are shown
        // as the item's raw strings, with no formatting.
        helper
                .setText(R.id.tv_law_number,item.getJdsbh())
                .setText(R.id.tv_law_reason,item.getWfxwzt())
                .setText(R.id.tv_law_address,item.getWfdz())
                .setText(R.id.tv_law_time,item.getWfsj())
                .setText(R.id.tv_law_money, item.getBlfkje())
                .setText(R.id.tv_law_grade,item.getWfjfs())
                .setText(R.id.tv_law_service_feed,serviceMoney);
    }
}
