package com.telneria.attendance.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of activity_attendance_content_item, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class ActivityAttendanceContentItemBinding extends ViewDataBinding {
    protected ActivityAttendanceContentItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
