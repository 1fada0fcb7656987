/*
 * Wraps an item_extension_detail tree. A static table gives five view ids the slots 1 to 5,
 * mapBindings collects those views plus the root into six slots, and the constructor hands slots 1
 * to 5 to the base class in order. No variable exists, so a rebind only clears the dirty flag.
 */
package com.telneria.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of item_extension_detail, as the data binding compiler generates it: its views are looked up by id, nothing is bound. */
public class ItemExtensionDetailBindingImpl extends ItemExtensionDetailBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot numbers fix the argument order: tv_communication in slot 1 becomes the first
        // TextView argument, and so on up to tv_watch_resume in slot 5. Renumbering one id swaps
        // which field receives which view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.telneria.core.R.id.tv_communication, 1);
        sViewsWithIds.put(com.telneria.core.R.id.tv_recommend_person, 2);
        sViewsWithIds.put(com.telneria.core.R.id.tv_recommend_personnel, 3);
        sViewsWithIds.put(com.telneria.core.R.id.tv_recommend_time, 4);
        sViewsWithIds.put(com.telneria.core.R.id.tv_watch_resume, 5);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemExtensionDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 6 covers the root at index 0 and the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemExtensionDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to TextView, so a view of another type under one of these ids throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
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
