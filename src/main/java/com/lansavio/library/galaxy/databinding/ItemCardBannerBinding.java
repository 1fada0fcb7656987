package com.lansavio.library.galaxy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of item_card_banner, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class ItemCardBannerBinding extends ViewDataBinding {
    protected ItemCardBannerBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
