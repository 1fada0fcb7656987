package com.lansavio.library.red.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of activity_icbc_bind_bank_card, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class ActivityIcbcBindBankCardBinding extends ViewDataBinding {
    protected ActivityIcbcBindBankCardBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
