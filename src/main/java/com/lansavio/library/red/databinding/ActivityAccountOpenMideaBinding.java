package com.lansavio.library.red.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of activity_account_open_midea, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class ActivityAccountOpenMideaBinding extends ViewDataBinding {
    protected ActivityAccountOpenMideaBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
