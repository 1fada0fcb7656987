/*
 * Wires up the invoice list layout. mapBindings fills nine slots with the root, six views and the
 * bindings of two included layouts, and the constructor casts them into the parent's fields. The
 * two nested bindings are linked to this one, and invalidation, pending checks, the lifecycle
 * owner and execution are each forwarded to them. Because this binding holds no variables,
 * executeBindings only clears its own dirty bit before running the nested ones.
 */
package com.telneria.xfh.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.xfh.R;

/** Binding of xfh_activity_invoice, as the data binding compiler generates it: the views with ids and the included layouts. */
public class XfhActivityInvoiceBindingImpl extends XfhActivityInvoiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the same nine slots as the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Both layouts are included directly under slot 0, the root; their bindings go to slots 1
        // and 4.
        sIncludes.setIncludes(0, new String[] {"xfh_layout_select_time", "xfh_common_header"}, new int[] {1, 4}, new int[] {R.layout.xfh_layout_select_time, R.layout.xfh_common_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.tv_amount, 5);
        sViewsWithIds.put(R.id.tv_count, 6);
        sViewsWithIds.put(R.id.tv_select, 7);
        sViewsWithIds.put(R.id.tv_status, 8);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public XfhActivityInvoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: root 0, included bindings 1 and 4, and views 2, 3 and 5 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private XfhActivityInvoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.telneria.xfh.databinding.XfhLayoutSelectTimeBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (com.telneria.xfh.databinding.XfhCommonHeaderBinding) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        ((View) bindings[0]).setTag(null);
        // Links each nested binding to this one so its rebind requests go through this binding.
        setContainedBinding(this.layoutSelectTime);
        setContainedBinding(this.topBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The nested bindings are reset too, so a full invalidation also refreshes the included
        // layouts.
        layoutSelectTime.invalidateAll();
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        // Pending work in either included layout counts as pending here.
        if (layoutSelectTime.hasPendingBindings()) return true;
        if (topBar.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the nested bindings follow the same lifecycle.
        layoutSelectTime.setLifecycleOwner(lifecycleOwner);
        topBar.setLifecycleOwner(lifecycleOwner);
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
        // Runs the nested bindings in this same pass, after this binding's own flag is cleared.
        executeBindingsOn(layoutSelectTime);
        executeBindingsOn(topBar);
    }
}
