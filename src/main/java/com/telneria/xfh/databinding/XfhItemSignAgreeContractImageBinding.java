package com.telneria.xfh.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of xfh_item_sign_agree_contract_image, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class XfhItemSignAgreeContractImageBinding extends ViewDataBinding {
    protected XfhItemSignAgreeContractImageBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
