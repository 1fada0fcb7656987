package com.telneria.model.home.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of xsz_main_item_home_go_out_current_month_goout, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class XszMainItemHomeGoOutCurrentMonthGooutBinding extends ViewDataBinding {
    protected XszMainItemHomeGoOutCurrentMonthGooutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
