package com.telneria.xfh.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of xfh_activity_shop_car_list, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class XfhActivityShopCarListBinding extends ViewDataBinding {
    protected XfhActivityShopCarListBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
