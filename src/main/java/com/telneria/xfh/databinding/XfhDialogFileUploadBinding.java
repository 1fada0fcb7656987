package com.telneria.xfh.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of xfh_dialog_file_upload, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class XfhDialogFileUploadBinding extends ViewDataBinding {
    protected XfhDialogFileUploadBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
