/*
 * Binds a Record to a row that has a year text and a nested list. setItem stores the item, sets
 * dirty bit 0x1 and requests a rebind. executeBindings later clears the flags and writes the year
 * into the text view. The flags are read and written only under the binding's own lock, so setItem
 * and the bind agree on whether work is pending.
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

/** Binding of activity_attendance_item, as the data binding compiler generates it: the item fills the row. */
public class ActivityAttendanceItemBindingImpl extends ActivityAttendanceItemBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps this id to slot 2 of the array that mapBindings fills; the constructor casts that
        // slot to RecyclerView.
        sViewsWithIds.put(R.id.item_recycler, 2);
    }

    @NonNull
    private final TextView mTvYear;
    /**
     * Every bit is set at first, so hasPendingBindings reports true before the first bind.
     * Afterwards only bit 0x1, the item, is used.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAttendanceItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array: the root, the year text and the recycler.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityAttendanceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.mTvYear = (TextView) bindings[1];
        this.mTvYear.setTag(null);
        setRootTag(root);
        // Schedules a first bind, so the year text is set even if setItem is never called; with no
        // item it shows null text.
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
        // Any other id gets false. A value of another type throws ClassCastException at the cast.
        if (BR.item == variableId) {
            setItem((com.telneria.archives.confirm.bean.Record) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable com.telneria.archives.confirm.bean.Record item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is watched and there is nothing to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared before the item is read, so a setItem that lands during the
            // bind marks the binding dirty again and causes one more pass.
            mDirtyFlags = 0;
        }
        com.telneria.archives.confirm.bean.Record item = mItem;
        // The whole item is rebound on every pass, whatever the flags say. A null item or a null
        // year gives null text; otherwise String.valueOf turns the year into its text.
        mTvYear.setText(item == null || item.getYear() == null ? null : String.valueOf(item.getYear()));
    }
}
