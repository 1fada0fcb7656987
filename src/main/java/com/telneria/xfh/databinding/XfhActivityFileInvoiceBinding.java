package com.telneria.xfh.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of xfh_activity_file_invoice, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class XfhActivityFileInvoiceBinding extends ViewDataBinding {
    protected XfhActivityFileInvoiceBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
