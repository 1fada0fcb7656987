/*
 * Base binding for a row that shows one Record. It keeps the bound Record for getItem, and its
 * subclass stores the Record through setItem and writes it into the row.
 */
package com.telneria.attendance.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_attendance_item, as the data binding compiler generates it. */
public abstract class ActivityAttendanceItemBinding extends ViewDataBinding {
    /**
     * Public so callers can configure the nested list; no binding code writes into it after the
     * constructor assigns it.
     */
    public final androidx.recyclerview.widget.RecyclerView itemRecycler;

    @Bindable
    protected com.telneria.archives.confirm.bean.Record mItem;

    protected ActivityAttendanceItemBinding(Object bindingComponent, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView itemRecycler) {
        super(bindingComponent, root, localFieldCount);
        this.itemRecycler = itemRecycler;
    }

    public abstract void setItem(@Nullable com.telneria.archives.confirm.bean.Record item);

    @Nullable
    public com.telneria.archives.confirm.bean.Record getItem() {
        return mItem;
    }
}
