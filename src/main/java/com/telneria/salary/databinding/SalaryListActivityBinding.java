package com.telneria.salary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of salary_list_activity, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class SalaryListActivityBinding extends ViewDataBinding {
    protected SalaryListActivityBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
