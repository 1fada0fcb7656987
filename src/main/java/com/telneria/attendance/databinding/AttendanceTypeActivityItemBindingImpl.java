/*
 * Binds an EnsureTypeBean to a row with a single type-name text. setItem stores the bean, sets
 * dirty bit 0x1 and requests a rebind. executeBindings then clears the flags and writes the type
 * name. Reads and writes of the dirty flags happen only under the binding's lock.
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

/** Binding of attendance_type_activity_item, as the data binding compiler generates it: the item fills the row. */
public class AttendanceTypeActivityItemBindingImpl extends AttendanceTypeActivityItemBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Left empty: the only bound view, the type-name text, comes through slot 1.
        sViewsWithIds = new SparseIntArray();
    }

    @NonNull
    private final TextView mTvTypeName;
    /**
     * Every bit is set at first, so the binding is pending until its first bind; only bit 0x1 is
     * used later.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AttendanceTypeActivityItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root at 0 and the type-name text at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private AttendanceTypeActivityItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.mTvTypeName = (TextView) bindings[1];
        this.mTvTypeName.setTag(null);
        setRootTag(root);
        // Forces an initial bind, so with no item the text is set to null.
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
        // Returns false for other ids. A value that is not an EnsureTypeBean throws
        // ClassCastException.
        if (BR.item == variableId) {
            setItem((com.telneria.archives.bean.EnsureTypeBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable com.telneria.archives.bean.EnsureTypeBean item) {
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
            // Cleared before the item is read, so a later setItem still schedules another pass.
            mDirtyFlags = 0;
        }
        com.telneria.archives.bean.EnsureTypeBean item = mItem;
        // Rebinds the whole bean on every pass. A null bean or null type name gives null text.
        mTvTypeName.setText(item == null || item.getTypeName() == null ? null : String.valueOf(item.getTypeName()));
    }
}
