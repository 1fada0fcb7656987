package com.telneria.model.home.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of xsz_main_home_activity_main, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class XszMainHomeActivityMainBinding extends ViewDataBinding {
    protected XszMainHomeActivityMainBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
