package com.lansavio.library.red.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of activity_icbc_account_set_pay_pwd, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class ActivityIcbcAccountSetPayPwdBinding extends ViewDataBinding {
    protected ActivityIcbcAccountSetPayPwdBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
