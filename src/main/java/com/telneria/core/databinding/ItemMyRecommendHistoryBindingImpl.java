/*
 * Keeps the date text of one history group in step with its CustomData item; the nested
 * RecyclerView is only looked up here. setItem and invalidateAll each set a dirty bit and request
 * a rebind. executeBindings then takes and clears the bits under the object's lock before writing
 * the item's time to tvTime.
 */
package com.telneria.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telneria.core.BR;
import com.telneria.core.R;
import com.telneria.core.model.enterprise.recommend.CustomData;

/** Binding of item_my_recommend_history, as the data binding compiler generates it: the day's date; the list is filled by its adapter. */
public class ItemMyRecommendHistoryBindingImpl extends ItemMyRecommendHistoryBinding {
    /**
     * Maps the child list's view id to slot 2 of the bindings array, so mapBindings finds that
     * view by its id rather than by a binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rvMHistoryChild, 2);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2 before any
     * pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMyRecommendHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemMyRecommendHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[2], (android.widget.TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
            setItem((CustomData) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable CustomData item) {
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setItem arriving during the pass sets its bit again
            // and gets a pass of its own.
            mDirtyFlags = 0;
        }
        CustomData item = mItem;
        if ((dirtyFlags & 0x3L) != 0) {
            // Mask 0x3 covers the item bit (0x1) and the invalidateAll bit (0x2); a null item sets
            // the text to null.
            TextViewBindingAdapter.setText(this.tvTime, item != null ? item.getTime() : null);
        }
    }
}
