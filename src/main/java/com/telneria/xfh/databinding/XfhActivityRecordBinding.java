package com.telneria.xfh.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of xfh_activity_record, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class XfhActivityRecordBinding extends ViewDataBinding {
    protected XfhActivityRecordBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
