package com.telneria.xshop.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of activity_taobao_share, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class ActivityTaobaoShareBinding extends ViewDataBinding {
    protected ActivityTaobaoShareBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
