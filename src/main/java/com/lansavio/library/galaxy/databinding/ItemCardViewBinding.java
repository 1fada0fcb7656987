package com.lansavio.library.galaxy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of item_card_view, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class ItemCardViewBinding extends ViewDataBinding {
    protected ItemCardViewBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
