package com.lansavio.library.red.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of dialog_content_withdraw_tip, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class DialogContentWithdrawTipBinding extends ViewDataBinding {
    protected DialogContentWithdrawTipBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
