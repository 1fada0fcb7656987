package com.lansavio.library.red.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of item_message_view, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class ItemMessageViewBinding extends ViewDataBinding {
    protected ItemMessageViewBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
