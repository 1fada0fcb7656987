/*
 * Binds Integers to the certificate item layout. convert sets no views, so every row shows the
 * layout exactly as inflated.
 */
package com.telneria.module_training.maue.ui.adapter;

import android.content.Context;

import com.telneria.module_training.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CertiqueAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public CertiqueAdapter(Context context) {
        super(R.layout.item_certificate_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Integer integer) {
    }
}
