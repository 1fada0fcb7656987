/*
 * Maps the combined search layout's views into the fields of its abstract binding; it binds no
 * data. The constructor lets mapBindings fill a 17-slot array, then passes the slots to the
 * superclass in the order of its parameters. invalidateAll and executeBindings still keep the
 * dirty-flag cycle: setting a bit makes hasPendingBindings true, and a pass only clears it,
 * because no view takes a bound value.
 */
package com.telneria.module_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.module_home.R;

public class SearchFragmentAllExtBindingImpl extends SearchFragmentAllExtBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 16 are found by view id; slot 0 (the root) and slot 1 (mMultipleStatusView)
        // are not in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.empty_layout, 2);
        sViewsWithIds.put(R.id.nsv_default_panel, 3);
        sViewsWithIds.put(R.id.cl_history, 4);
        sViewsWithIds.put(R.id.tv_label_history, 5);
        sViewsWithIds.put(R.id.iv_history_arrow, 6);
        sViewsWithIds.put(R.id.tv_history_clear, 7);
        sViewsWithIds.put(R.id.iv_history_clear, 8);
        sViewsWithIds.put(R.id.rv_history, 9);
        sViewsWithIds.put(R.id.tv_label_suggests, 10);
        sViewsWithIds.put(R.id.rv_suggests, 11);
        sViewsWithIds.put(R.id.tv_label_contacts, 12);
        sViewsWithIds.put(R.id.rv_contacts, 13);
        sViewsWithIds.put(R.id.mRefreshLayout, 14);
        sViewsWithIds.put(R.id.mRefreshHeader, 15);
        sViewsWithIds.put(R.id.mRecyclerView, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SearchFragmentAllExtBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 17 is the highest slot, 16, plus one, so every listed view fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private SearchFragmentAllExtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observed fields; each cast picks the slot for the matching
        // superclass parameter, e.g. mRefreshLayout from slot 14 and mRecyclerView from slot 16.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (com.kennyc.view.MultiStateView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.telneria.common.view.GalaxyRefreshHeader) bindings[15]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            );
        // The tags on the two views outside the id table, the multi-state view and the root, are
        // cleared after mapping.
        this.mMultipleStatusView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules one pass, which here only resets the dirty bits.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, labelled null in the table below; it marks a full
                // refresh.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between invalidateAll and the next pass, even though that pass writes nothing
            // to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so the id and value are ignored and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is never a change to react to.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The whole pass is a reset under the lock; with no expressions, no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
