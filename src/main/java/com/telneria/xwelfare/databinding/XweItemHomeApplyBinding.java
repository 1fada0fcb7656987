package com.telneria.xwelfare.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of xwe_item_home_apply, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class XweItemHomeApplyBinding extends ViewDataBinding {
    protected XweItemHomeApplyBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
