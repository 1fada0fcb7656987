/*
 * Lists search-history strings, one name per row, each with its own delete icon.
 */
package com.telneria.module_training.maue.ui.adapter;

import android.content.Context;

import com.telneria.module_training.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 *
 * @Description: 搜索历史adapter
 *
 */
public class SearchHisAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SearchHisAdapter(Context context) {
        super(R.layout.item_course_search_hit);
        // Registers del_iv for child clicks, so taps on it reach the adapter's child-click
        // listener rather than the row click.
        addChildClickViewIds(R.id.del_iv);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        baseViewHolder.setText(R.id.name_tv, s);
    }
}
