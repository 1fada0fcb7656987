package com.lansavio.library.galaxy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of fuli_galaxy_day_day_salary_item, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class FuliGalaxyDayDaySalaryItemBinding extends ViewDataBinding {
    protected FuliGalaxyDayDaySalaryItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
