package com.telneria.model.home.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of xsz_main_fragment_recommend, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class XszMainFragmentRecommendBinding extends ViewDataBinding {
    protected XszMainFragmentRecommendBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
