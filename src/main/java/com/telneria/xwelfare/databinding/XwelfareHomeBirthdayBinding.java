package com.telneria.xwelfare.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of xwelfare_home_birthday, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class XwelfareHomeBirthdayBinding extends ViewDataBinding {
    protected XwelfareHomeBirthdayBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
