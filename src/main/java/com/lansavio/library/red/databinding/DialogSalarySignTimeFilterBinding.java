package com.lansavio.library.red.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of dialog_salary_sign_time_filter, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class DialogSalarySignTimeFilterBinding extends ViewDataBinding {
    protected DialogSalarySignTimeFilterBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
