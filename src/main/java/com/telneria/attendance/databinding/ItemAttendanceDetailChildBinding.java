package com.telneria.attendance.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of item_attendance_detail_child, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class ItemAttendanceDetailChildBinding extends ViewDataBinding {
    protected ItemAttendanceDetailChildBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
