package com.lansavio.library.red.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of view_trans_type_select_dialog, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class ViewTransTypeSelectDialogBinding extends ViewDataBinding {
    protected ViewTransTypeSelectDialogBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
