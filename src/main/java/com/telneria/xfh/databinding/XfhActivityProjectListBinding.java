package com.telneria.xfh.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of xfh_activity_project_list, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class XfhActivityProjectListBinding extends ViewDataBinding {
    protected XfhActivityProjectListBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
