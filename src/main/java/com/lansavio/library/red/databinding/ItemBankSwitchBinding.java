package com.lansavio.library.red.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of item_bank_switch, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class ItemBankSwitchBinding extends ViewDataBinding {
    protected ItemBankSwitchBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
