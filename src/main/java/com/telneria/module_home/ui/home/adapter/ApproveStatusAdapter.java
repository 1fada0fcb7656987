/*
 * Binds a list of strings to rows inflated from a fixed layout. convert leaves each row as
 * inflated, so the strings only decide how many rows there are.
 */
package com.telneria.module_home.ui.home.adapter;

import com.telneria.module_home.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ApproveStatusAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ApproveStatusAdapter(List<String> data) {
        super(R.layout.item_card_approve_apply_sale, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
