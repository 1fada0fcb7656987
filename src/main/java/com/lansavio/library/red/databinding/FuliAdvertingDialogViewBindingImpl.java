/*
 * Finds image_adverting and image_close in one mapBindings pass, casts them to ImageView and hands
 * them to the superclass. After that the dirty flag follows the usual cycle: invalidateAll sets it
 * with a rebind request, executeBindings clears it, and no view is ever written.
 */
package com.lansavio.library.red.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lansavio.library.red.R;

/** Binding of fuli_adverting_dialog_view, as the data binding compiler generates it: nothing is bound, the views with ids are named. */
public class FuliAdvertingDialogViewBindingImpl extends FuliAdvertingDialogViewBinding {
    /**
     * This id-to-slot table is shared by all instances. Numbering starts at one because
     * mapBindings keeps slot zero for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_adverting, 1);
        sViewsWithIds.put(R.id.image_close, 2);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public FuliAdvertingDialogViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root and the two ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FuliAdvertingDialogViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot one must be image_adverting and slot two image_close, matching the numbers in
        // sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]);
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
