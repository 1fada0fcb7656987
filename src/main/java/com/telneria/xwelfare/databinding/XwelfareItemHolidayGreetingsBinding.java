package com.telneria.xwelfare.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of xwelfare_item_holiday_greetings, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class XwelfareItemHolidayGreetingsBinding extends ViewDataBinding {
    protected XwelfareItemHolidayGreetingsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
