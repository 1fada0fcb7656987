/*
 * Base binding for a child row that shows one Listdata. It keeps the bound item for getItem, and
 * its subclass stores the item through setItem and displays it.
 */
package com.telneria.attendance.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Binding of item_attendance_detail_child, as the data binding compiler generates it. */
public abstract class ItemAttendanceDetailChildBinding extends ViewDataBinding {

    @Bindable
    protected com.telneria.archives.confirm.bean.Listdata mItem;

    protected ItemAttendanceDetailChildBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable com.telneria.archives.confirm.bean.Listdata item);

    @Nullable
    public com.telneria.archives.confirm.bean.Listdata getItem() {
        return mItem;
    }
}
