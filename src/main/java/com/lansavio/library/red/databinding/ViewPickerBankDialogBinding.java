package com.lansavio.library.red.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of view_picker_bank_dialog, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class ViewPickerBankDialogBinding extends ViewDataBinding {
    protected ViewPickerBankDialogBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
