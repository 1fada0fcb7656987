package com.lansavio.library.galaxy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of fuli_galaxy_view_iou_account_not_open_has_available_amt, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class FuliGalaxyViewIouAccountNotOpenHasAvailableAmtBinding extends ViewDataBinding {
    protected FuliGalaxyViewIouAccountNotOpenHasAvailableAmtBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
