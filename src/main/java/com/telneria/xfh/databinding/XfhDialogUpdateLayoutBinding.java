package com.telneria.xfh.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of xfh_dialog_update_layout, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class XfhDialogUpdateLayoutBinding extends ViewDataBinding {
    protected XfhDialogUpdateLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
