package com.lansavio.library.red.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of wallet_common_container_layout, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class WalletCommonContainerLayoutBinding extends ViewDataBinding {
    protected WalletCommonContainerLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
