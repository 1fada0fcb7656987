package com.telneria.xwelfare.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of xwe_item_home_vote, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class XweItemHomeVoteBinding extends ViewDataBinding {
    protected XweItemHomeVoteBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
