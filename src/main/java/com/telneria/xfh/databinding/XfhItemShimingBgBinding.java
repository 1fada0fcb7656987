package com.telneria.xfh.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of xfh_item_shiming_bg, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class XfhItemShimingBgBinding extends ViewDataBinding {
    protected XfhItemShimingBgBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
