package com.telneria.attendance.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of attendance_type_activity_item, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class AttendanceTypeActivityItemBinding extends ViewDataBinding {
    protected AttendanceTypeActivityItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
