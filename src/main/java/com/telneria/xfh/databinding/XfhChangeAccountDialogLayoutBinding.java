package com.telneria.xfh.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of xfh_change_account_dialog_layout, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class XfhChangeAccountDialogLayoutBinding extends ViewDataBinding {
    protected XfhChangeAccountDialogLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
