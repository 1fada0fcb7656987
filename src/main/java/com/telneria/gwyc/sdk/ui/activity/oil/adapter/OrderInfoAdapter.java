/*
 * Gives each string its own row of the gwycsdk_item_order_info layout. convert is empty, so rows
 * show only what the layout itself holds.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.adapter;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.adapter.CarBaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class OrderInfoAdapter extends CarBaseQuickAdapter<String> {
    public OrderInfoAdapter(List data) {
        super(R.layout.gwycsdk_item_order_info, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
    }
}
