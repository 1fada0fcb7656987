/*
 * Binding adapter that registers six row layouts, from top banner to bottom list, with the base
 * class and maps each item's type to a layout position. Types 1 to 5 pass straight through and any
 * other value becomes 0. onBindData is empty, so rows are inflated but no data is bound in this
 * class.
 */
package com.telneria.xshop.adapter;

import android.content.Context;

import com.obrenex.slui.adapter.BaseBindingAdapter;
import com.obrenex.slui.adapter.ViewHolder;
import com.telneria.xshop.R;
import com.telneria.xshop.model.IndexMultipleItem;

import java.util.List;

public class XShopMainListAdapter extends BaseBindingAdapter<IndexMultipleItem> {

    public XShopMainListAdapter(Context context, List<IndexMultipleItem> data, int emptyViewResId) {
        super(context,data,R.layout.xshop_index_item_top_banner,R.layout.xshop_index_item_recyclerview_list,R.layout.xshop_index_item_middle_banner,R.layout.xshop_index_item_secondkill_found_price,R.layout.xshop_index_item_three_part,R.layout.xshop_index_item_bottom_list);
    }

    @Override
    public int getItemViewTypePosition(int position) {
        switch (mData.get(position).getItemType()) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
        }
        return 0;
    }

    @Override
    public void onBindData(ViewHolder holder, int position, IndexMultipleItem item) {

    }
}
