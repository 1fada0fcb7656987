package com.telneria.xfete.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of xfete_activity_main, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class XfeteActivityMainBinding extends ViewDataBinding {
    protected XfeteActivityMainBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
