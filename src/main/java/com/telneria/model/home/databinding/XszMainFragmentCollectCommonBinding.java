package com.telneria.model.home.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of xsz_main_fragment_collect_common, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class XszMainFragmentCollectCommonBinding extends ViewDataBinding {
    protected XszMainFragmentCollectCommonBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
