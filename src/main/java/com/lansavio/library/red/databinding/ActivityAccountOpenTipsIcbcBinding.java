package com.lansavio.library.red.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of activity_account_open_tips_icbc, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class ActivityAccountOpenTipsIcbcBinding extends ViewDataBinding {
    protected ActivityAccountOpenTipsIcbcBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
