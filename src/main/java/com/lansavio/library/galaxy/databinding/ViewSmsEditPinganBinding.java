package com.lansavio.library.galaxy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of view_sms_edit_pingan, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class ViewSmsEditPinganBinding extends ViewDataBinding {
    protected ViewSmsEditPinganBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
