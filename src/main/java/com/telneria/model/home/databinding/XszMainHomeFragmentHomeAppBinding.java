package com.telneria.model.home.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of xsz_main_home_fragment_home_app, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class XszMainHomeFragmentHomeAppBinding extends ViewDataBinding {
    protected XszMainHomeFragmentHomeAppBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
