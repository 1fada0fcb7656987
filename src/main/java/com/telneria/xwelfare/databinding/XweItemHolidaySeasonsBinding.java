package com.telneria.xwelfare.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of xwe_item_holiday_seasons, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class XweItemHolidaySeasonsBinding extends ViewDataBinding {
    protected XweItemHolidaySeasonsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
