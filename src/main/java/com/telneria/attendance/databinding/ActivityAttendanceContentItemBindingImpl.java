/*
 * Binds a Month to the row. setItem, or setVariable with BR.item, stores the item and marks it
 * dirty; requestRebind schedules executeBindings, which writes the month into the one bound
 * TextView. The other three views are only looked up and never written.
 */
package com.telneria.attendance.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.telneria.attendance.BR;
import com.telneria.attendance.R;

/** Binding of activity_attendance_content_item, as the data binding compiler generates it: the item fills the row. */
public class ActivityAttendanceContentItemBindingImpl extends ActivityAttendanceContentItemBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array, 2 to 4 for these views. Slot 0 is the
        // root and slot 1 the month text, which has no id and is found through its binding tag.
        sViewsWithIds.put(R.id.time_layout, 2);
        sViewsWithIds.put(R.id.iv_top, 3);
        sViewsWithIds.put(R.id.tv_state_text, 4);
    }

    @NonNull
    private final TextView mTvMonth;
    /**
     * All bits stay set until the constructor's invalidateAll lowers them to 0x1, the only bit
     * this binding uses.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAttendanceContentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots match the root, the month text and the three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityAttendanceContentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[2], (android.widget.ImageView) bindings[3], (android.widget.TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        this.mTvMonth = (TextView) bindings[1];
        this.mTvMonth.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.item == variableId) {
            setItem((com.telneria.archives.confirm.bean.Month) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable com.telneria.archives.confirm.bean.Month item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        com.telneria.archives.confirm.bean.Month item = mItem;
        // A null item or a null month shows no text; otherwise the month goes through
        // String.valueOf, so a month of 5 shows as "5".
        mTvMonth.setText(item == null || item.getAssessmentMonth() == null ? null : String.valueOf(item.getAssessmentMonth()));
    }
}
