package com.lansavio.library.red.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of activity_withdrawal, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class ActivityWithdrawalBinding extends ViewDataBinding {
    protected ActivityWithdrawalBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
