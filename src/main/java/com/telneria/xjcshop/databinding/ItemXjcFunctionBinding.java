package com.telneria.xjcshop.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of item_xjc_function, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class ItemXjcFunctionBinding extends ViewDataBinding {
    protected ItemXjcFunctionBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
