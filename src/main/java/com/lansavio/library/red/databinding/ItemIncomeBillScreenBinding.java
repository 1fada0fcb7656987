package com.lansavio.library.red.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of item_income_bill_screen, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class ItemIncomeBillScreenBinding extends ViewDataBinding {
    protected ItemIncomeBillScreenBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
