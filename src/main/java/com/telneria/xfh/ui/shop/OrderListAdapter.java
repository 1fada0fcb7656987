/*
 * Renders order rows with two view types: full order rows and a single empty placeholder that uses
 * the error layout.
 */
package com.telneria.xfh.ui.shop;

import com.telneria.xfh.R;
import com.telneria.xfh.ui.shop.data.OrderBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class OrderListAdapter extends BaseMultiItemQuickAdapter<OrderBean, BaseViewHolder> {
    /**
     * These values are what OrderActivity compares against getItemType and assigns to its empty
     * placeholder. Each must match a layout registered in the constructor.
     */
    public static final int TYPE_NORMAL = 10;
    public static final int TYPE_NULL = 12;

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        // Placeholder rows are left unbound because their layout needs no data.
        if (helper.getItemViewType() == TYPE_NORMAL) {
            helper.setText(R.id.tv_time, item.getOrderCreateTime());
            helper.setText(R.id.tv_title, "订单号:" + item.getSubOrderNo());
            helper.setText(R.id.tv_supply, "服务供应商:" + item.getSellerCompanyName());
            helper.setText(R.id.tv_buyer, "服务购买商:" + item.getBuyCompanyName());
            // The purchased-service count is concatenated directly after its label.
            helper.setText(R.id.tv_ser_count, "已购服务数:" + item.getNumber());
        }
    }

    public OrderListAdapter(List<OrderBean> data) {
        super(data);
        // Each item type must be registered here before the adapter can inflate it, or rows of
        // that type cannot be created.
        addItemType(TYPE_NORMAL, R.layout.xfh_item_s_order);
        addItemType(TYPE_NULL, R.layout.xfh_item_error);
    }
}
