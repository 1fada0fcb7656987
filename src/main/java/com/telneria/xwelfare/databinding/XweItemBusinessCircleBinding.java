package com.telneria.xwelfare.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of xwe_item_business_circle, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class XweItemBusinessCircleBinding extends ViewDataBinding {
    protected XweItemBusinessCircleBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
