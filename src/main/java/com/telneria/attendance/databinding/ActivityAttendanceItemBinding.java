package com.telneria.attendance.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of activity_attendance_item, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class ActivityAttendanceItemBinding extends ViewDataBinding {
    protected ActivityAttendanceItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
