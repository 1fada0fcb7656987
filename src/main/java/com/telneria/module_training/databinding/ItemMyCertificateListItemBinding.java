package com.telneria.module_training.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of item_my_certificate_list_item, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class ItemMyCertificateListItemBinding extends ViewDataBinding {
    protected ItemMyCertificateListItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
