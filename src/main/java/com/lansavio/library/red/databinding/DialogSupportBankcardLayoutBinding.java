package com.lansavio.library.red.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of dialog_support_bankcard_layout, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class DialogSupportBankcardLayoutBinding extends ViewDataBinding {
    protected DialogSupportBankcardLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
