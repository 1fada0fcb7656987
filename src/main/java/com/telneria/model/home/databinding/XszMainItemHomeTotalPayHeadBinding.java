package com.telneria.model.home.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of xsz_main_item_home_total_pay_head, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class XszMainItemHomeTotalPayHeadBinding extends ViewDataBinding {
    protected XszMainItemHomeTotalPayHeadBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
