/*
 * Binds a Datas item to an attendance-detail row. The constructor hands the four id-mapped views
 * to the base class and keeps the type text privately. setItem stores the item, sets dirty bit 0x1
 * and requests a rebind; executeBindings clears the flags and writes the type into that text. The
 * flags are changed only under this binding's lock.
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

/** Binding of item_attendance_detail, as the data binding compiler generates it: the item fills the row. */
public class ItemAttendanceDetailBindingImpl extends ItemAttendanceDetailBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 5 come from these ids. The constructor casts them and passes them in this
        // order: icon, bar, arrow and recycler.
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.bar_layout, 3);
        sViewsWithIds.put(R.id.arrow_status, 4);
        sViewsWithIds.put(R.id.recycler_attendance_item, 5);
    }

    @NonNull
    private final TextView mTvType;
    /**
     * Every bit is set at first, so the row is pending until its first bind; only bit 0x1 is used
     * afterwards.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemAttendanceDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root, the type text and the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemAttendanceDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[2], (android.widget.LinearLayout) bindings[3], (android.widget.ImageView) bindings[4], (androidx.recyclerview.widget.RecyclerView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        this.mTvType = (TextView) bindings[1];
        this.mTvType.setTag(null);
        setRootTag(root);
        // Forces a first bind, so the type text is set to null until an item arrives.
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
        // Other ids return false. A value that is not a Datas throws ClassCastException.
        if (BR.item == variableId) {
            setItem((com.telneria.archives.confirm.bean.Datas) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable com.telneria.archives.confirm.bean.Datas item) {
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
            // Cleared before reading mItem, so a setItem that races this pass causes another one.
            mDirtyFlags = 0;
        }
        com.telneria.archives.confirm.bean.Datas item = mItem;
        // Only the type text depends on the item. A null item or null type clears it; the other
        // views are left as they are.
        mTvType.setText(item == null || item.getType() == null ? null : String.valueOf(item.getType()));
    }
}
