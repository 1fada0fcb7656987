package com.lansavio.library.h5.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of activity_h5_js, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class ActivityH5JsBinding extends ViewDataBinding {
    protected ActivityH5JsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
