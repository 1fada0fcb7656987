package com.telneria.salary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of im_activity, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class ImActivityBinding extends ViewDataBinding {
    protected ImActivityBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
