package com.lansavio.library.red.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of activity_wallet_bind_bank_card_zfb, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class ActivityWalletBindBankCardZfbBinding extends ViewDataBinding {
    protected ActivityWalletBindBankCardZfbBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
