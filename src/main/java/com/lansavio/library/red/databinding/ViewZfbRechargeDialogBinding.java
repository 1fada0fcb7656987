package com.lansavio.library.red.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of view_zfb_recharge_dialog, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class ViewZfbRechargeDialogBinding extends ViewDataBinding {
    protected ViewZfbRechargeDialogBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
