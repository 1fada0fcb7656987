/*
 * Shows a list of text and icon pairs, one row of the follow_item_search_class layout per pair,
 * with convert filling each row through the quick adapter's view holder lookups.
 */
package com.telneria.module_follow.adapter;

import android.util.Pair;
import android.widget.ImageView;
import android.widget.TextView;

import com.telneria.module_follow.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

public class FollowSearchClassAdapter extends BaseQuickAdapter<Pair<String, Integer>, BaseViewHolder> {

    public FollowSearchClassAdapter(ArrayList<Pair<String, Integer>> data) {
        super(R.layout.follow_item_search_class, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Pair<String, Integer> item) {
        helper.<TextView>getView(R.id.tv_text).setText(item.first);
        // item.second is used directly as a drawable resource id for imv_icon.
        helper.<ImageView>getView(R.id.imv_icon).setImageResource(item.second);
    }
}
