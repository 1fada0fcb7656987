package com.telneria.xwelfare.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of xwe_item_kinship_care, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class XweItemKinshipCareBinding extends ViewDataBinding {
    protected XweItemKinshipCareBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
