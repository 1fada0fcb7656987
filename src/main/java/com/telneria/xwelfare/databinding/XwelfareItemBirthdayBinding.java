package com.telneria.xwelfare.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of xwelfare_item_birthday, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class XwelfareItemBirthdayBinding extends ViewDataBinding {
    protected XwelfareItemBirthdayBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
