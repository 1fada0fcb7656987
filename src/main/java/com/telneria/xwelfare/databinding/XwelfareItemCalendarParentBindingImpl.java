/*
 * Generated binding for a layout without variables: a dirty flag is its only state, set by
 * invalidateAll and cleared by executeBindings.
 */
package com.telneria.xwelfare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of xwelfare_item_calendar_parent, as the data binding compiler generates it: nothing is bound. */
public class XwelfareItemCalendarParentBindingImpl extends XwelfareItemCalendarParentBinding {
    /**
     * All ones at first; any non-zero value makes hasPendingBindings true.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public XwelfareItemCalendarParentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private XwelfareItemCalendarParentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the layout has no observable value to watch.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks the base class for a rebind, which runs executeBindings
        // and clears the flag.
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
            // Read under the same lock as the writes in invalidateAll and executeBindings, so
            // reads and writes of the flag are ordered across threads.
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
