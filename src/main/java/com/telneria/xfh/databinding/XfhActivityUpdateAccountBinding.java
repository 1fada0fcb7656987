package com.telneria.xfh.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of xfh_activity_update_account, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class XfhActivityUpdateAccountBinding extends ViewDataBinding {
    protected XfhActivityUpdateAccountBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
