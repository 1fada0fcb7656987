/*
 * Binding for activity_message_list that names its toolbar and list but binds no data. A static
 * table maps each view id to a slot; the constructor has mapBindings fill a slot array from the
 * view tree and hands slots 1 and 2 to the base fields. The dirty flag alone is then set by
 * invalidateAll and cleared by executeBindings.
 */
package com.lansavio.library.red.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lansavio.library.red.R;

/** Binding of activity_message_list, as the data binding compiler generates it: nothing is bound, the views with ids are named. */
public class ActivityMessageListBindingImpl extends ActivityMessageListBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids, values are slot indexes; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message_title, 1);
        // For example message_list goes to slot 2 and so to messageList.
        sViewsWithIds.put(R.id.message_list, 2);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMessageListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, title, list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityMessageListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lansavio.base.view.BaseToolbar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]);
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
            // True until the pass clears the flag.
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
