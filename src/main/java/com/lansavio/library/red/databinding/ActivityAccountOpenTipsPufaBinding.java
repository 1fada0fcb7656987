package com.lansavio.library.red.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of activity_account_open_tips_pufa, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class ActivityAccountOpenTipsPufaBinding extends ViewDataBinding {
    protected ActivityAccountOpenTipsPufaBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
