package com.lansavio.library.red.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of view_choose_bank_type, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class ViewChooseBankTypeBinding extends ViewDataBinding {
    protected ViewChooseBankTypeBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
