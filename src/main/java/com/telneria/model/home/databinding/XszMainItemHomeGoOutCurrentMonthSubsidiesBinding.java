package com.telneria.model.home.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of xsz_main_item_home_go_out_current_month_subsidies, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class XszMainItemHomeGoOutCurrentMonthSubsidiesBinding extends ViewDataBinding {
    protected XszMainItemHomeGoOutCurrentMonthSubsidiesBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
