package com.lansavio.library.galaxy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of fragment_card_wallet, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class FragmentCardWalletBinding extends ViewDataBinding {
    protected FragmentCardWalletBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
