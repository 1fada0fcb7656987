package com.lansavio.library.h5.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of view_salary_sign_dialog_fuli, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class ViewSalarySignDialogFuliBinding extends ViewDataBinding {
    protected ViewSalarySignDialogFuliBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
