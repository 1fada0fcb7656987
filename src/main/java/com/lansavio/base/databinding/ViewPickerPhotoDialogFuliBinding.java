package com.lansavio.base.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of view_picker_photo_dialog_fuli, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class ViewPickerPhotoDialogFuliBinding extends ViewDataBinding {
    protected ViewPickerPhotoDialogFuliBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
