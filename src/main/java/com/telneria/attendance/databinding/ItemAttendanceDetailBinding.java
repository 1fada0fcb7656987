package com.telneria.attendance.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of item_attendance_detail, as the data binding compiler generates it; no view of the layout is bound or named. */
public abstract class ItemAttendanceDetailBinding extends ViewDataBinding {
    protected ItemAttendanceDetailBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
