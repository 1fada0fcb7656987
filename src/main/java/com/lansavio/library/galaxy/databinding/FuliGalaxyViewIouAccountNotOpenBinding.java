package com.lansavio.library.galaxy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of fuli_galaxy_view_iou_account_not_open, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class FuliGalaxyViewIouAccountNotOpenBinding extends ViewDataBinding {
    protected FuliGalaxyViewIouAccountNotOpenBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
