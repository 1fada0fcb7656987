package com.telneria.xtravel.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.xtravel.view.home.HomeViewModel;

/** Binding of xtravel_fragment_home, as the data binding compiler generates it: the page's xclHome (the travel home's view model). */
public abstract class XtravelFragmentHomeBinding extends ViewDataBinding {
    @Nullable
    protected HomeViewModel mXclHome;

    protected XtravelFragmentHomeBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setXclHome(@Nullable HomeViewModel xclHome);
}
