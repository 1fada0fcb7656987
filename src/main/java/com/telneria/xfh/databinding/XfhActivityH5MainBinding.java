package com.telneria.xfh.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of xfh_activity_h5_main, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class XfhActivityH5MainBinding extends ViewDataBinding {
    protected XfhActivityH5MainBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
