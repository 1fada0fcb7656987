package com.lansavio.library.red.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of wallet_layout_detail_item_info, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class WalletLayoutDetailItemInfoBinding extends ViewDataBinding {
    protected WalletLayoutDetailItemInfoBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
