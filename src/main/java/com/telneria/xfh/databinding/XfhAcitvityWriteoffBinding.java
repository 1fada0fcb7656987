package com.telneria.xfh.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of xfh_acitvity_writeoff, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class XfhAcitvityWriteoffBinding extends ViewDataBinding {
    protected XfhAcitvityWriteoffBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
