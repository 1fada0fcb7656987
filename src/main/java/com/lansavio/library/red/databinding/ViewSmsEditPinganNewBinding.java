package com.lansavio.library.red.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of view_sms_edit_pingan_new, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class ViewSmsEditPinganNewBinding extends ViewDataBinding {
    protected ViewSmsEditPinganNewBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
