package com.telneria.xwelfare.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of xwe_item_commemoration_day_child, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class XweItemCommemorationDayChildBinding extends ViewDataBinding {
    protected XweItemCommemorationDayChildBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
