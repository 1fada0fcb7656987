/*
 * Looks up the four id-bearing views of company_list_dialog_view in one mapBindings pass, casts
 * each to its field type and passes them to the superclass. The dirty flag then follows the same
 * cycle as the other bindings: invalidateAll sets it with a rebind request and executeBindings
 * clears it, with no view written.
 */
package com.lansavio.library.red.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lansavio.library.red.R;

/** Binding of company_list_dialog_view, as the data binding compiler generates it: nothing is bound, the views with ids are named. */
public class CompanyListDialogViewBindingImpl extends CompanyListDialogViewBinding {
    /**
     * Static, so the id-to-slot table is built once per class load. Slots start at one because
     * slot zero belongs to the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_view, 1);
        sViewsWithIds.put(R.id.ll_content, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.tv_affirm, 4);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public CompanyListDialogViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover the root and the four mapped ids. The count must exceed the highest
        // slot number in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private CompanyListDialogViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast indices follow sViewsWithIds, so rl_view lands in slot one and tv_affirm in slot
        // four.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]);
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
