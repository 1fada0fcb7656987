package com.lansavio.library.red.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of item_address_select, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class ItemAddressSelectBinding extends ViewDataBinding {
    protected ItemAddressSelectBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
