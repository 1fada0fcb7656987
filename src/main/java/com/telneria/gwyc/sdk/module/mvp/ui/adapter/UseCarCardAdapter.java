/*
 * Shows one gwycsdk_item_use_car_card row for each string in the list; convert sets nothing, so
 * each row shows the layout exactly as inflated.
 */
package com.telneria.gwyc.sdk.module.mvp.ui.adapter;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.adapter.CarBaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class UseCarCardAdapter extends CarBaseQuickAdapter<String> {

    public UseCarCardAdapter(List<String> data) {
        super(R.layout.gwycsdk_item_use_car_card, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {

    }

}
