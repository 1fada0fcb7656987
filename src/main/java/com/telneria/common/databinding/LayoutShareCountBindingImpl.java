/*
 * Binds layout_share_count by finding its three text views by id and passing them to the parent.
 * With no variable, each binding pass only clears mDirtyFlags, whose single bit 0x1 is set by
 * invalidateAll.
 */
package com.telneria.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telneria.common.R;

/** Binding of layout_share_count, as the data binding compiler generates it: nothing is bound. */
public class LayoutShareCountBindingImpl extends LayoutShareCountBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow this table, not the parent's parameter order.
        sViewsWithIds.put(R.id.tv_share_times, 1);
        sViewsWithIds.put(R.id.tv_share_level, 2);
        sViewsWithIds.put(R.id.tv_share_user, 3);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutShareCountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root in slot 0 and the three mapped views in slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private LayoutShareCountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reordered to match the parent's level, times, user parameters: tv_share_level sits in
        // slot 2 and goes first, tv_share_times in slot 1 goes second, and tv_share_user in slot 3
        // stays last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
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
        // Accepts every id and discards the value, since nothing here stores one.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
