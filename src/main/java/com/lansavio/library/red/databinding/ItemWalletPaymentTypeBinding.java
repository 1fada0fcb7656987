package com.lansavio.library.red.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of item_wallet_payment_type, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class ItemWalletPaymentTypeBinding extends ViewDataBinding {
    protected ItemWalletPaymentTypeBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
