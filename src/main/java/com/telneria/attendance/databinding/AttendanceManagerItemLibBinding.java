package com.telneria.attendance.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of attendance_manager_item_lib, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class AttendanceManagerItemLibBinding extends ViewDataBinding {
    protected AttendanceManagerItemLibBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
