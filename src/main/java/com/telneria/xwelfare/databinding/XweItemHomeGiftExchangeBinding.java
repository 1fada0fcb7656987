package com.telneria.xwelfare.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of xwe_item_home_gift_exchange, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class XweItemHomeGiftExchangeBinding extends ViewDataBinding {
    protected XweItemHomeGiftExchangeBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
