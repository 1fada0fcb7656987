package com.telneria.core.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of recruit_item_share, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class RecruitItemShareBinding extends ViewDataBinding {
    protected RecruitItemShareBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
