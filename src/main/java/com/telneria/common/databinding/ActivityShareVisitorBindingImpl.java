/*
 * Builds the concrete share-visitor binding in the same way, from a 7-slot view array in which
 * slot 3 holds the included layout_share_count binding, exposed as layoutCount. Unlike the detail
 * screen, layoutCount is handled as local field 0. A BR._all change reported for it sets bit 0x1
 * of mDirtyFlags, while invalidateAll sets bit 0x2. executeBindings clears both bits and then runs
 * the nested binding, so neither bit selects different work.
 */
package com.telneria.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telneria.common.BR;
import com.telneria.common.R;

public class ActivityShareVisitorBindingImpl extends ActivityShareVisitorBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The include sits inside the ConstraintLayout at slot 1, and its binding lands in slot 3,
        // which becomes layoutCount.
        sIncludes.setIncludes(1, 
            new String[] {"layout_share_count"},
            new int[] {3},
            new int[] {R.layout.layout_share_count});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_visitor_exp, 2);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.tv_self_visible, 5);
        sViewsWithIds.put(R.id.ll_no_data, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ActivityShareVisitorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityShareVisitorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable local field, and onFieldChange treats field 0 as
        // layoutCount.
        super(bindingComponent, root, 1
            , (com.telneria.common.databinding.LayoutShareCountBinding) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (com.telneria.common.view.ToolBarView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation and is kept apart from bit 0x1, which records
                // changes to layoutCount.
                mDirtyFlags = 0x2L;
        }
        layoutCount.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutCount.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutCount.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled; any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutCount((com.telneria.common.databinding.LayoutShareCountBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutCount(LayoutShareCountBinding LayoutCount, int fieldId) {
        // Only BR._all, the id meaning every property, marks the binding dirty; a change reported
        // for a single field id returns false and sets nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock first means a change signalled during
            // executeBindingsOn sets a bit again instead of being lost.
            mDirtyFlags = 0;
        }
        // layoutCount is the only thing bound here, so this call is the whole pass.
        executeBindingsOn(layoutCount);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutCount
        flag 1 (0x2L): null
    flag mapping end*/
}
