package com.telneria.xfh.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of xfh_item_shop_car, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class XfhItemShopCarBinding extends ViewDataBinding {
    protected XfhItemShopCarBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
