package com.lansavio.library.red.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of view_account_item, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class ViewAccountItemBinding extends ViewDataBinding {
    protected ViewAccountItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
