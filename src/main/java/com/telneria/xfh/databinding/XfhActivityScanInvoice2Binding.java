package com.telneria.xfh.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of xfh_activity_scan_invoice2, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class XfhActivityScanInvoice2Binding extends ViewDataBinding {
    protected XfhActivityScanInvoice2Binding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
