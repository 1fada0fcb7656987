package com.telneria.xxf.views.holder;

import android.view.View;

import com.telneria.platform.adapter.base.BaseViewHolder;

/** The view holder of the CRM's list adapters. */
public class MultiBaseViewHolder extends BaseViewHolder {

    public MultiBaseViewHolder(View view) {
        super(view);
    }
}
