package com.telneria.xfh.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of xfh_item_contract_image_signe, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class XfhItemContractImageSigneBinding extends ViewDataBinding {
    protected XfhItemContractImageSigneBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
