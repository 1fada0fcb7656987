package com.lansavio.library.red.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of activity_bind_bank_card_pingan, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class ActivityBindBankCardPinganBinding extends ViewDataBinding {
    protected ActivityBindBankCardPinganBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
