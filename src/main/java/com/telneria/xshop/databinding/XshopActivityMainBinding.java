package com.telneria.xshop.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of xshop_activity_main, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class XshopActivityMainBinding extends ViewDataBinding {
    protected XshopActivityMainBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
