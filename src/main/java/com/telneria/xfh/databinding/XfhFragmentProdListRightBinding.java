package com.telneria.xfh.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of xfh_fragment_prod_list_right, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class XfhFragmentProdListRightBinding extends ViewDataBinding {
    protected XfhFragmentProdListRightBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
