package com.lansavio.library.red.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of activity_unbind_bankcard_pufa, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class ActivityUnbindBankcardPufaBinding extends ViewDataBinding {
    protected ActivityUnbindBankcardPufaBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
