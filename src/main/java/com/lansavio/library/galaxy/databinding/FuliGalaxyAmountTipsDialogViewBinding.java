package com.lansavio.library.galaxy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of fuli_galaxy_amount_tips_dialog_view, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class FuliGalaxyAmountTipsDialogViewBinding extends ViewDataBinding {
    protected FuliGalaxyAmountTipsDialogViewBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
