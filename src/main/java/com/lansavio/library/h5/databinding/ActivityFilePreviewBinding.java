package com.lansavio.library.h5.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of activity_file_preview, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class ActivityFilePreviewBinding extends ViewDataBinding {
    protected ActivityFilePreviewBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
