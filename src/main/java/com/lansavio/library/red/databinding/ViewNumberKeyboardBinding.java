package com.lansavio.library.red.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of view_number_keyboard, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class ViewNumberKeyboardBinding extends ViewDataBinding {
    protected ViewNumberKeyboardBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
