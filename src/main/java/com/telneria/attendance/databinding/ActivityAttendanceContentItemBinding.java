/*
 * Abstract side of the row binding: it holds the three views that have ids and the bound Month.
 * ActivityAttendanceContentItemBindingImpl supplies setItem and does the actual binding work.
 */
package com.telneria.attendance.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_attendance_content_item, as the data binding compiler generates it. */
public abstract class ActivityAttendanceContentItemBinding extends ViewDataBinding {
    public final android.widget.LinearLayout timeLayout;
    public final android.widget.ImageView ivTop;
    public final android.widget.TextView tvStateText;

    /**
     * Only the subclass's setItem writes this field; getItem returns whatever was last set, or
     * null before that.
     */
    @Bindable
    protected com.telneria.archives.confirm.bean.Month mItem;

    /**
     * The subclass hands the views in once, from its mapped bindings array, and they never change
     * afterwards.
     */
    protected ActivityAttendanceContentItemBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout timeLayout, android.widget.ImageView ivTop, android.widget.TextView tvStateText) {
        super(bindingComponent, root, localFieldCount);
        this.timeLayout = timeLayout;
        this.ivTop = ivTop;
        this.tvStateText = tvStateText;
    }

    public abstract void setItem(@Nullable com.telneria.archives.confirm.bean.Month item);

    @Nullable
    public com.telneria.archives.confirm.bean.Month getItem() {
        return mItem;
    }
}
