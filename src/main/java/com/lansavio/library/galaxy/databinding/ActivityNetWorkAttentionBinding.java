package com.lansavio.library.galaxy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of activity_net_work_attention, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class ActivityNetWorkAttentionBinding extends ViewDataBinding {
    protected ActivityNetWorkAttentionBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
