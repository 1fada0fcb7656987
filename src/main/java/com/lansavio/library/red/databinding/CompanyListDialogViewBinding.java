package com.lansavio.library.red.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of company_list_dialog_view, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class CompanyListDialogViewBinding extends ViewDataBinding {
    protected CompanyListDialogViewBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
