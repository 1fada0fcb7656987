/*
 * Builds the concrete binding for xfh_activity_prod_list by walking the inflated view tree once.
 * The walk puts the DrawerLayout root and the two included bindings into an array, which is handed
 * to the abstract parent's fields. The layout has no variables or observed fields, so its only
 * work is to forward invalidation, lifecycle owner and execution to the two nested bindings. A
 * dirty mask, guarded by the instance lock, records whether a rebind is still due. The constructor
 * ends by invalidating, so the first pass binds the included layouts.
 */
package com.telneria.xfh.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.xfh.R;

/** Binding of xfh_activity_prod_list, as the data binding compiler generates it: the views with ids and the included layouts. */
public class XfhActivityProdListBindingImpl extends XfhActivityProdListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 3 for the three binding slots; both includes sit under slot 0, the root, and land
        // in slots 1 and 2 in the order listed.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"xfh_activity_prod_main", "xfh_fragment_prod_list_right"}, new int[] {1, 2}, new int[] {R.layout.xfh_activity_prod_main, R.layout.xfh_fragment_prod_list_right});
        sViewsWithIds = new SparseIntArray();
    }

    /**
     * Starts with all bits set so the binding counts as pending before anything runs;
     * invalidateAll narrows it to 1 and executeBindings clears it to 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public XfhActivityProdListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the three-slot array the private constructor casts: index 0 the
        // DrawerLayout root, 1 the main include, 2 the right-hand fragment include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private XfhActivityProdListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.telneria.xfh.databinding.XfhActivityProdMainBinding) bindings[1]
            , (com.telneria.xfh.databinding.XfhFragmentProdListRightBinding) bindings[2]
            );
        // Clears the tag that marked the root for mapBindings; setRootTag below then tags the root
        // with this binding.
        this.drawerlayout.setTag(null);
        // Links each nested binding to this one as its container, so their rebind requests are
        // routed through this binding.
        setContainedBinding(this.activityMain);
        setContainedBinding(this.fragmentLeftMain);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Each included binding keeps its own dirty state, so each is invalidated explicitly
        // before one rebind is requested for the whole tree.
        activityMain.invalidateAll();
        fragmentLeftMain.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that executeBindings uses to clear the mask; the nested
            // bindings are asked only when this one is clean.
            if (mDirtyFlags != 0) return true;
        }
        if (activityMain.hasPendingBindings()) return true;
        if (fragmentLeftMain.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is rejected and callers see false rather
        // than an exception.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The parent call records the owner only here, so each nested binding is given the same
        // owner explicitly.
        super.setLifecycleOwner(lifecycleOwner);
        activityMain.setLifecycleOwner(lifecycleOwner);
        fragmentLeftMain.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the nested executions so that an invalidation arriving meanwhile sets
            // the mask again instead of being wiped.
            mDirtyFlags = 0;
        }
        // Runs each include's pending work in place, main layout first.
        executeBindingsOn(activityMain);
        executeBindingsOn(fragmentLeftMain);
    }
}
