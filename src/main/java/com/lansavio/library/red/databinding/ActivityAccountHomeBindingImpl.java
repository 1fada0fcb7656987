/*
 * Concrete binding for activity_account_home. At construction, mapBindings walks the inflated view
 * tree into an 18-slot array using the include and id tables below, and the constructor casts each
 * slot into a field of ActivityAccountHomeBinding. It has no variables or expressions of its own,
 * so its dirty-flag handling only passes change tracking and rebinding on to the included
 * accountShow binding. Each method that reads or writes mDirtyFlags does so inside
 * synchronized(this).
 */
package com.lansavio.library.red.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lansavio.library.red.BR;
import com.lansavio.library.red.R;

public class ActivityAccountHomeBindingImpl extends ActivityAccountHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the FrameLayout kept as mboundView1, contains one include of view_account_item,
        // and that include's binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, 
            new String[] {"view_account_item"},
            new int[] {2},
            new int[] {R.layout.view_account_item});
        // Views that have ids but no binding expressions are found by id and placed in slots 3 to
        // 17; slot 0 is the root FrameLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.account_title, 3);
        sViewsWithIds.put(R.id.refresh_view, 4);
        sViewsWithIds.put(R.id.iv_message, 5);
        sViewsWithIds.put(R.id.text_property, 6);
        sViewsWithIds.put(R.id.account_is_open, 7);
        sViewsWithIds.put(R.id.image_eye, 8);
        sViewsWithIds.put(R.id.all_property, 9);
        sViewsWithIds.put(R.id.bill_detail, 10);
        sViewsWithIds.put(R.id.more_account, 11);
        sViewsWithIds.put(R.id.no_open_hint_liner, 12);
        sViewsWithIds.put(R.id.text_no_open_hint, 13);
        sViewsWithIds.put(R.id.income_sign_for, 14);
        sViewsWithIds.put(R.id.income_bill, 15);
        sViewsWithIds.put(R.id.rl_banner, 16);
        sViewsWithIds.put(R.id.banner, 17);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public ActivityAccountHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 18 must match the indexes used in the casts below and in the two tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityAccountHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: field 0 is accountShow, watched so that its change notices arrive in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[7]
            , (com.lansavio.library.red.databinding.ViewAccountItemBinding) bindings[2]
            , (com.lansavio.base.view.BaseToolbar) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (com.lansavio.library.view.banner.BannerView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the binding tag the layout put on this view now that it has been mapped;
        // setRootTag then stores this binding on the root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidation bit in the flag mapping below; the included
                // binding is invalidated as well, so both rebind.
                mDirtyFlags = 0x2L;
        }
        accountShow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included binding counts as pending for this one too.
        if (accountShow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are stored; every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        accountShow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAccountShow((com.lansavio.library.red.databinding.ViewAccountItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAccountShow(com.lansavio.library.red.databinding.ViewAccountItemBinding AccountShow, int fieldId) {
        // Only an _all notice sets bit 0x1; a change to a single property of accountShow returns
        // false and marks nothing dirty.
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
            // Flags are cleared before the included binding runs, so changes that arrive while it
            // runs set bits for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(accountShow);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): accountShow
        flag 1 (0x2L): null
    flag mapping end*/
}
