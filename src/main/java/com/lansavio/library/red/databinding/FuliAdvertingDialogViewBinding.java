package com.lansavio.library.red.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of fuli_adverting_dialog_view, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class FuliAdvertingDialogViewBinding extends ViewDataBinding {
    protected FuliAdvertingDialogViewBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
