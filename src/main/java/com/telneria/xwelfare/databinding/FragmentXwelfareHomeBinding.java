package com.telneria.xwelfare.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of fragment_xwelfare_home, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class FragmentXwelfareHomeBinding extends ViewDataBinding {
    protected FragmentXwelfareHomeBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
