package com.telneria.xwelfare.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of xwe_item_new_guidelines, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class XweItemNewGuidelinesBinding extends ViewDataBinding {
    protected XweItemNewGuidelinesBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
