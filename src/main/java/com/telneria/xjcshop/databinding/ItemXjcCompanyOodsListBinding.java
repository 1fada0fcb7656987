package com.telneria.xjcshop.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of item_xjc_company_oods_list, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class ItemXjcCompanyOodsListBinding extends ViewDataBinding {
    protected ItemXjcCompanyOodsListBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
