package com.telneria.model.home.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of xsz_main_activity_class_quota_order_list, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class XszMainActivityClassQuotaOrderListBinding extends ViewDataBinding {
    protected XszMainActivityClassQuotaOrderListBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
