/*
 * Fills the abstract binding for view_xjc_top_funtion. The static table maps the four view ids to
 * slots 1 to 4, and mapBindings walks the root to fill a five-slot array whose slot 0 is the root
 * LinearLayout. The private constructor passes those slots on to the parent's fields. The layout
 * has no variables or observed fields, so the dirty flag only records whether a rebind is pending,
 * and executeBindings just clears it.
 */
package com.telneria.xjcshop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telneria.xjcshop.R;

public class ViewXjcTopFuntionBindingImpl extends ViewXjcTopFuntionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers index the bindings array; slot 0 is kept for the root, so the ids start at
        // 1.
        sViewsWithIds.put(R.id.rcv_function_list, 1);
        sViewsWithIds.put(R.id.ll_scrollbarLayout, 2);
        sViewsWithIds.put(R.id.icon_bg, 3);
        sViewsWithIds.put(R.id.main_line, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewXjcTopFuntionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 5 is the root plus four id'd views and must cover the highest slot, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewXjcTopFuntionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the inflation tag on the root before setRootTag stores this binding there, so
        // later bind calls on the same root find this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag in use; requestRebind schedules executeBindings, which
                // resets it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any variable id even though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
