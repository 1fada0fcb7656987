package com.lansavio.library.red.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of view_withdrawal_result_suc, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class ViewWithdrawalResultSucBinding extends ViewDataBinding {
    protected ViewWithdrawalResultSucBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
