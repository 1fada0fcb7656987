package com.lansavio.library.red.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of activity_pay_pwd_forget, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class ActivityPayPwdForgetBinding extends ViewDataBinding {
    protected ActivityPayPwdForgetBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
