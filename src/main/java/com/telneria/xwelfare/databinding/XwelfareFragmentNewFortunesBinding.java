package com.telneria.xwelfare.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of xwelfare_fragment_new_fortunes, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class XwelfareFragmentNewFortunesBinding extends ViewDataBinding {
    protected XwelfareFragmentNewFortunesBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
