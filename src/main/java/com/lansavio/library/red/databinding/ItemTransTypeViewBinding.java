package com.lansavio.library.red.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of item_trans_type_view, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class ItemTransTypeViewBinding extends ViewDataBinding {
    protected ItemTransTypeViewBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
