package com.lansavio.library.red.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of activity_hyl_input_dialog, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class ActivityHylInputDialogBinding extends ViewDataBinding {
    protected ActivityHylInputDialogBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
