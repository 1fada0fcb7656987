package com.lansavio.library.galaxy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of fuli_galaxy_card_coin_purse, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class FuliGalaxyCardCoinPurseBinding extends ViewDataBinding {
    protected FuliGalaxyCardCoinPurseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
