package com.lansavio.library.red.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of activity_address_list_dialog, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class ActivityAddressListDialogBinding extends ViewDataBinding {
    protected ActivityAddressListDialogBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
