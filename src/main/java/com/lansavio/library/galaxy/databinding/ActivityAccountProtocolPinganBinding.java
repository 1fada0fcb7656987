package com.lansavio.library.galaxy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of activity_account_protocol_pingan, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class ActivityAccountProtocolPinganBinding extends ViewDataBinding {
    protected ActivityAccountProtocolPinganBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
