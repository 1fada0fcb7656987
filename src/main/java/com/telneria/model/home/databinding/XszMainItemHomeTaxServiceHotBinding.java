package com.telneria.model.home.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of xsz_main_item_home_tax_service_hot, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class XszMainItemHomeTaxServiceHotBinding extends ViewDataBinding {
    protected XszMainItemHomeTaxServiceHotBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
