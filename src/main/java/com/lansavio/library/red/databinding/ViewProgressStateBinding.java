package com.lansavio.library.red.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of view_progress_state, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class ViewProgressStateBinding extends ViewDataBinding {
    protected ViewProgressStateBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
