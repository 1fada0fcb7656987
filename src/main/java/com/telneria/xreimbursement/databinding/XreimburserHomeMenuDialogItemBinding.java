package com.telneria.xreimbursement.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of xreimburser_home_menu_dialog_item, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class XreimburserHomeMenuDialogItemBinding extends ViewDataBinding {
    protected XreimburserHomeMenuDialogItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
