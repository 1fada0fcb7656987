package com.telneria.model.home.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of xsz_main_item_home_class_quota_time_select, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class XszMainItemHomeClassQuotaTimeSelectBinding extends ViewDataBinding {
    protected XszMainItemHomeClassQuotaTimeSelectBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
