/*
 * Concrete binding for the alert-list layout. In one mapBindings pass it finds the seven views
 * that carry ids and passes them to the parent constructor. It keeps a single dirty bit. The
 * layout has no variables or observed fields, so a rebind only clears that bit and writes to no
 * view.
 */
package com.telneria.model.goout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.goout.R;

public class XszGooutActivityAlertListBindingImpl extends XszGooutActivityAlertListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a slot in the bindings array. Slot 0 is kept for the root, which is
        // why mapBindings is asked for 8 slots, one more than the seven entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_go_out_alert_hint, 1);
        sViewsWithIds.put(R.id.tv_go_out_alert_month, 2);
        sViewsWithIds.put(R.id.iv_calendar, 3);
        sViewsWithIds.put(R.id.smartRefreshLayout_alert, 4);
        sViewsWithIds.put(R.id.header, 5);
        sViewsWithIds.put(R.id.recyclerView_alert, 6);
        sViewsWithIds.put(R.id.footer, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public XszGooutActivityAlertListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private XszGooutActivityAlertListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot set in the static block. For example, footer is slot 7 but is
        // the first view argument. The 0 means no observed local fields.
        super(bindingComponent, root, 0
            , (com.telneria.lib.common.module_base.widget.refresh.XszClassicsFooter) bindings[7]
            , (com.telneria.lib.common.module_base.widget.refresh.XszClassicsHeader) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root layout, then tags root with this binding so that later
        // lookups on that view return this object.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer sets every bit, but it runs before this line. invalidateAll
        // narrows the flags to bit 0 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // There are no layout variables, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to write to the views. Clearing the flag under the same lock as
        // invalidateAll makes hasPendingBindings return false until the next invalidation.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
