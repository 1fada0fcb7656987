package com.lansavio.base.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of dialog_loading, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class DialogLoadingBinding extends ViewDataBinding {
    protected DialogLoadingBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
