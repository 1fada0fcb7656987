package com.lansavio.library.red.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of fuli_open_account_fail_layout, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class FuliOpenAccountFailLayoutBinding extends ViewDataBinding {
    protected FuliOpenAccountFailLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
