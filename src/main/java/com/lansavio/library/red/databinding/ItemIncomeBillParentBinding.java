package com.lansavio.library.red.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of item_income_bill_parent, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class ItemIncomeBillParentBinding extends ViewDataBinding {
    protected ItemIncomeBillParentBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
