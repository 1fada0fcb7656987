package com.lansavio.library.red.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of item_banner, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class ItemBannerBinding extends ViewDataBinding {
    protected ItemBannerBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
