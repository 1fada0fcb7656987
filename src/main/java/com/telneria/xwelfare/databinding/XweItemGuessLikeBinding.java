package com.telneria.xwelfare.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of xwe_item_guess_like, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class XweItemGuessLikeBinding extends ViewDataBinding {
    protected XweItemGuessLikeBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
