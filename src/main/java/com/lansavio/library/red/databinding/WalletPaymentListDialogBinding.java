package com.lansavio.library.red.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of wallet_payment_list_dialog, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class WalletPaymentListDialogBinding extends ViewDataBinding {
    protected WalletPaymentListDialogBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
