package com.lansavio.library.galaxy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of fuli_galaxy_message_view, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class FuliGalaxyMessageViewBinding extends ViewDataBinding {
    protected FuliGalaxyMessageViewBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
