/*
 * Binds a Listdata to a child row with a name text and a time text. setItem stores the item, sets
 * dirty bit 0x1 and requests a rebind. executeBindings clears the flags and copies the name and
 * time into the two views. The dirty flags are read and written only under the binding's lock.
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

/** Binding of item_attendance_detail_child, as the data binding compiler generates it: the item fills the row. */
public class ItemAttendanceDetailChildBindingImpl extends ItemAttendanceDetailChildBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Left empty: the two text views come through slots 1 and 2, not by id.
        sViewsWithIds = new SparseIntArray();
    }

    @NonNull
    private final TextView mTvName;
    @NonNull
    private final TextView mTvTime;
    /**
     * Every bit is set at first, so the row is pending until its first bind; only bit 0x1 is used
     * afterwards.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemAttendanceDetailChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root, the name text and the time text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemAttendanceDetailChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.mTvName = (TextView) bindings[1];
        this.mTvName.setTag(null);
        this.mTvTime = (TextView) bindings[2];
        this.mTvTime.setTag(null);
        setRootTag(root);
        // Forces an initial bind, so both texts read null until an item is set.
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
        // Returns false for other ids. A value that is not a Listdata throws ClassCastException.
        if (BR.item == variableId) {
            setItem((com.telneria.archives.confirm.bean.Listdata) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable com.telneria.archives.confirm.bean.Listdata item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared first, so a setItem that arrives during the bind schedules another pass.
            mDirtyFlags = 0;
        }
        com.telneria.archives.confirm.bean.Listdata item = mItem;
        // Each field is handled alone: a null time clears only the time text. A null item clears
        // both texts.
        mTvName.setText(item == null || item.getName() == null ? null : String.valueOf(item.getName()));
        mTvTime.setText(item == null || item.getTime() == null ? null : String.valueOf(item.getTime()));
    }
}
