package com.telneria.xwelfare.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of xwelfare_item_holiday_season, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class XwelfareItemHolidaySeasonBinding extends ViewDataBinding {
    protected XwelfareItemHolidaySeasonBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
