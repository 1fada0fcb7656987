package com.lansavio.library.galaxy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of fragment_base_card_frame, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class FragmentBaseCardFrameBinding extends ViewDataBinding {
    protected FragmentBaseCardFrameBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
