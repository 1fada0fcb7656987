/*
 * Concrete binding for the hot-service list layout. mapBindings fills a two-slot array in which
 * the root, a SmartRefreshLayout, sits at slot 0 and the RecyclerView at slot 1 from
 * sViewsWithIds; the private constructor casts both and passes them up. With no variables,
 * setVariable returns false for every id, and executeBindings only resets mDirtyFlags.
 */
package com.telneria.model.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.home.R;

/** Binding of xsz_main_home_activity_tax_service_hot_list, as the data binding compiler generates it: nothing is bound, the views with ids are held. */
public class XszMainHomeActivityTaxServiceHotListBindingImpl extends XszMainHomeActivityTaxServiceHotListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView needs an entry here; the refresh layout is the root, which this
        // class reads from slot 0.
        sViewsWithIds.put(R.id.recyclerView_tax_service_hot, 1);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public XszMainHomeActivityTaxServiceHotListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 2 covers slot 0 for the root and slot 1 for the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private XszMainHomeActivityTaxServiceHotListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            );
        // The root's tag is cleared once the views are mapped, before setRootTag stores this
        // binding on it.
        this.smartRefreshLayoutTaxServiceHot.setTag(null);
        setRootTag(root);
        // Forces a first pass: the flags become 1 and a rebind is requested, so hasPendingBindings
        // is true until executeBindings runs.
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
            // The lock is the same one invalidateAll and executeBindings take, so the flag read
            // here sees their writes.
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
