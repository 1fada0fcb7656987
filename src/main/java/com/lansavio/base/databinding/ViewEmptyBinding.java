package com.lansavio.base.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of view_empty, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class ViewEmptyBinding extends ViewDataBinding {
    protected ViewEmptyBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
