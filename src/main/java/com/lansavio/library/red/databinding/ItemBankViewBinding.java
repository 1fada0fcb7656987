package com.lansavio.library.red.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of item_bank_view, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class ItemBankViewBinding extends ViewDataBinding {
    protected ItemBankViewBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
