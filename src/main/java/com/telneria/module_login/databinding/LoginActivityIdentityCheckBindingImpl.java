/*
 * Concrete binding for the identity-check layout. The public constructor has mapBindings walk the
 * inflated tree once, using the static id-to-slot table to fill a bindings array. The private
 * constructor then casts each slot into the parent's view fields. Nothing is bound to data, so the
 * dirty flag only records a requested rebind: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reports it.
 */
package com.telneria.module_login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.module_login.R;

public class LoginActivityIdentityCheckBindingImpl extends LoginActivityIdentityCheckBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 8 hold the ids and slot 0 the root, so the array passed to mapBindings has 9
        // entries.
        sViewsWithIds.put(R.id.tv_layout, 1);
        sViewsWithIds.put(R.id.tv_phone, 2);
        sViewsWithIds.put(R.id.et_identity, 3);
        sViewsWithIds.put(R.id.ll_password, 4);
        sViewsWithIds.put(R.id.et_ver_code, 5);
        sViewsWithIds.put(R.id.tv_ver_code, 6);
        sViewsWithIds.put(R.id.line_password, 7);
        sViewsWithIds.put(R.id.btn_next, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LoginActivityIdentityCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LoginActivityIdentityCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must agree with the slot numbers above, e.g. bindings[8] is btn_next; a
        // mismatch throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (com.telneria.common.view.ToolBarView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's marker tag; setRootTag then stores this binding on the root for later
        // lookup from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit stands for everything, so it is assigned rather than ORed.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so a fresh binding reports pending work until its
            // first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so a rebind only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
