/*
 * Binds label-and-icon pairs to tab rows. The first value of each pair becomes the row text and
 * the second is a drawable resource id for the row icon.
 */
package com.telneria.module_home.ui.home.adapter;

import android.util.Pair;
import android.widget.ImageView;
import android.widget.TextView;

import com.telneria.module_home.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

public class SearchSpecifyContentAdapter extends BaseQuickAdapter<Pair<String, Integer>, BaseViewHolder> {


    public SearchSpecifyContentAdapter( ArrayList<Pair<String, Integer>> data) {
        super(R.layout.item_search_tab, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Pair<String, Integer> item) {

        TextView tvText = holder.getView(R.id.tv_text);
        tvText.setText(item.first);

        ImageView imvIcon = holder.getView(R.id.imv_icon);
        // The Integer is unboxed here, so a null second value throws.
        imvIcon.setImageResource(item.second);

    }

}
