package com.lansavio.library.red.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of activity_withdrawal_type_mybank, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class ActivityWithdrawalTypeMybankBinding extends ViewDataBinding {
    protected ActivityWithdrawalTypeMybankBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
