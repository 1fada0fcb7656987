package com.lansavio.library.red.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of activity_income_bill_list, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class ActivityIncomeBillListBinding extends ViewDataBinding {
    protected ActivityIncomeBillListBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
