/*
 * Binds a ManagerList entry to a row with a name text and a position text. setItem stores the
 * entry, sets dirty bit 0x1 and requests a rebind. executeBindings clears the flags and copies the
 * employee name and position name into the two views. The dirty flags are touched only under this
 * binding's lock.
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

/** Binding of attendance_manager_item_lib, as the data binding compiler generates it: the item fills the row. */
public class AttendanceManagerItemLibBindingImpl extends AttendanceManagerItemLibBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Left empty: no view is exposed by id, and the two text views come through slots 1 and 2.
        sViewsWithIds = new SparseIntArray();
    }

    @NonNull
    private final TextView mTvName;
    @NonNull
    private final TextView mTvPosition;
    /**
     * Every bit is set at first, so the row counts as pending until its first bind; only bit 0x1
     * is used afterwards.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AttendanceManagerItemLibBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root, the name text and the position text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private AttendanceManagerItemLibBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.mTvName = (TextView) bindings[1];
        this.mTvName.setTag(null);
        this.mTvPosition = (TextView) bindings[2];
        this.mTvPosition.setTag(null);
        setRootTag(root);
        // Makes the row bind at least once. With no item, both texts are set to null.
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
        // Returns false for any other id. A value that is not a ManagerList throws
        // ClassCastException at the cast.
        if (BR.item == variableId) {
            setItem((com.telneria.archives.confirm.bean.ManagerList) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable com.telneria.archives.confirm.bean.ManagerList item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0), so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared first, so a setItem arriving during this pass marks the binding dirty again.
            mDirtyFlags = 0;
        }
        com.telneria.archives.confirm.bean.ManagerList item = mItem;
        // Each text is null only when the item or its own field is null. An entry with a name but
        // no position shows the name and clears only the position text.
        mTvName.setText(item == null || item.getEmployeeName() == null ? null : String.valueOf(item.getEmployeeName()));
        mTvPosition.setText(item == null || item.getPositionName() == null ? null : String.valueOf(item.getPositionName()));
    }
}
