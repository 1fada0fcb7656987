package com.lansavio.library.red.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of activity_pingan_account_open_result, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class ActivityPinganAccountOpenResultBinding extends ViewDataBinding {
    protected ActivityPinganAccountOpenResultBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
