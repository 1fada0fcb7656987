/*
 * Base binding for a row that shows one ManagerList entry. It keeps the bound entry for getItem,
 * and its subclass implements setItem to store the entry and write it into the row's views.
 */
package com.telneria.attendance.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Binding of attendance_manager_item_lib, as the data binding compiler generates it. */
public abstract class AttendanceManagerItemLibBinding extends ViewDataBinding {

    @Bindable
    protected com.telneria.archives.confirm.bean.ManagerList mItem;

    protected AttendanceManagerItemLibBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable com.telneria.archives.confirm.bean.ManagerList item);

    @Nullable
    public com.telneria.archives.confirm.bean.ManagerList getItem() {
        return mItem;
    }
}
