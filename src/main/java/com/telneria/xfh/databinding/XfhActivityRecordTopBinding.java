package com.telneria.xfh.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of xfh_activity_record_top, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class XfhActivityRecordTopBinding extends ViewDataBinding {
    protected XfhActivityRecordTopBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
