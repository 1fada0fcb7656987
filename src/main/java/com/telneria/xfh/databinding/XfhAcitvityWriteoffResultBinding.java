package com.telneria.xfh.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of xfh_acitvity_writeoff_result, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class XfhAcitvityWriteoffResultBinding extends ViewDataBinding {
    protected XfhAcitvityWriteoffResultBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
