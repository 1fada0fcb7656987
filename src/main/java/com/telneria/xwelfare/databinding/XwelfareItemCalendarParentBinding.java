package com.telneria.xwelfare.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of xwelfare_item_calendar_parent, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class XwelfareItemCalendarParentBinding extends ViewDataBinding {
    protected XwelfareItemCalendarParentBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
