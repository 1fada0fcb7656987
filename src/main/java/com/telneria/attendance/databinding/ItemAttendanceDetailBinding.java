/*
 * Base binding for an attendance-detail row bound to one Datas item. It exposes the icon, bar
 * layout, arrow image and nested list, which are assigned once here for callers to drive. The
 * subclass's setItem and its bind write only the type text.
 */
package com.telneria.attendance.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Binding of item_attendance_detail, as the data binding compiler generates it. */
public abstract class ItemAttendanceDetailBinding extends ViewDataBinding {
    /**
     * None of these four views is written by executeBindings; they are fixed references to the
     * row's views.
     */
    public final android.widget.ImageView ivIcon;
    public final android.widget.LinearLayout barLayout;
    public final android.widget.ImageView arrowStatus;
    /**
     * Holds a nested list; filling it is left to callers.
     */
    public final androidx.recyclerview.widget.RecyclerView recyclerAttendanceItem;

    @Bindable
    protected com.telneria.archives.confirm.bean.Datas mItem;

    protected ItemAttendanceDetailBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView ivIcon, android.widget.LinearLayout barLayout, android.widget.ImageView arrowStatus, androidx.recyclerview.widget.RecyclerView recyclerAttendanceItem) {
        super(bindingComponent, root, localFieldCount);
        this.ivIcon = ivIcon;
        this.barLayout = barLayout;
        this.arrowStatus = arrowStatus;
        this.recyclerAttendanceItem = recyclerAttendanceItem;
    }

    public abstract void setItem(@Nullable com.telneria.archives.confirm.bean.Datas item);

    @Nullable
    public com.telneria.archives.confirm.bean.Datas getItem() {
        return mItem;
    }
}
