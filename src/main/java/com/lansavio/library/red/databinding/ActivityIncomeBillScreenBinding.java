package com.lansavio.library.red.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of activity_income_bill_screen, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class ActivityIncomeBillScreenBinding extends ViewDataBinding {
    protected ActivityIncomeBillScreenBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
