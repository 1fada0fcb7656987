package com.telneria.model.home.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of xsz_main_fragment_go_out1, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class XszMainFragmentGoOut1Binding extends ViewDataBinding {
    protected XszMainFragmentGoOut1Binding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
