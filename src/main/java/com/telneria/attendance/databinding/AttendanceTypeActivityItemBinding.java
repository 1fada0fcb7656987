/*
 * Base binding for a row that shows one EnsureTypeBean. It keeps the bound bean for getItem, and
 * its subclass sets and displays the bean through setItem.
 */
package com.telneria.attendance.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Binding of attendance_type_activity_item, as the data binding compiler generates it. */
public abstract class AttendanceTypeActivityItemBinding extends ViewDataBinding {

    @Bindable
    protected com.telneria.archives.bean.EnsureTypeBean mItem;

    protected AttendanceTypeActivityItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable com.telneria.archives.bean.EnsureTypeBean item);

    @Nullable
    public com.telneria.archives.bean.EnsureTypeBean getItem() {
        return mItem;
    }
}
