package com.telneria.model.home.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of xsz_main_fragment_apply, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class XszMainFragmentApplyBinding extends ViewDataBinding {
    protected XszMainFragmentApplyBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
