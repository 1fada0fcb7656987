package com.telneria.core.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of item_bottom_one, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class ItemBottomOneBinding extends ViewDataBinding {
    protected ItemBottomOneBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
