package com.lansavio.library.galaxy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of fuli_galaxy_card_recycler_header, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class FuliGalaxyCardRecyclerHeaderBinding extends ViewDataBinding {
    protected FuliGalaxyCardRecyclerHeaderBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
