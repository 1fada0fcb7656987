package com.lansavio.library.red.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of item_wallet_detail_layout, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class ItemWalletDetailLayoutBinding extends ViewDataBinding {
    protected ItemWalletDetailLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
