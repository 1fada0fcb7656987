package com.telneria.xwelfare.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of xwe_item_home_wish_list, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class XweItemHomeWishListBinding extends ViewDataBinding {
    protected XweItemHomeWishListBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
