/*
 * Finds the four text views with ids in activity_taobao_share in one pass over the layout and
 * hands them to the parent binding. With no variables or expressions, binding only tracks a dirty
 * bit. The bit is set at construction and by invalidateAll, and executeBindings clears it without
 * touching any view.
 */
package com.telneria.xshop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of activity_taobao_share, as the data binding compiler generates it: its views with ids, no expression. */
public class ActivityTaobaoShareBindingImpl extends ActivityTaobaoShareBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root, so
     * the ids take slots 1 to 4.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.telneria.xshop.R.id.tv_taobao_share_info_title, 1);
        sViewsWithIds.put(com.telneria.xshop.R.id.tv_sell_price, 2);
        sViewsWithIds.put(com.telneria.xshop.R.id.tv_hand_price, 3);
        sViewsWithIds.put(com.telneria.xshop.R.id.tv_copy_info, 4);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityTaobaoShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityTaobaoShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots go in reverse of the parent's parameter order: slot 4 is tv_copy_info and slot
        // 1 is the title.
        super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first, empty binding pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 1 is used; any non-zero value counts as pending.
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
        return false;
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
