package com.telneria.xfh.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of xfh_layout_select_time, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class XfhLayoutSelectTimeBinding extends ViewDataBinding {
    protected XfhLayoutSelectTimeBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
