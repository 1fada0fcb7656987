package com.telneria.module_training.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of item_certificate_item, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class ItemCertificateItemBinding extends ViewDataBinding {
    protected ItemCertificateItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
