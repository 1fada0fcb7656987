package com.lansavio.base.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of layout_empty_view, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class LayoutEmptyViewBinding extends ViewDataBinding {
    protected LayoutEmptyViewBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
