package com.telneria.xfh.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of xfh__layout_face, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class XfhLayoutFaceBinding extends ViewDataBinding {
    protected XfhLayoutFaceBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
