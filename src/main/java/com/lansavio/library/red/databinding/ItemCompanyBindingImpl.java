/*
 * Connects an inflated company item to the data binding runtime. The constructor maps the root, a
 * LinearLayout and a TextView, passes the latter two to the parent, tags the root and queues one
 * rebind. After that only a single dirty flag changes, because nothing in the layout is bound or
 * observed.
 */
package com.lansavio.library.red.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lansavio.library.red.R;

/** Binding of item_company, as the data binding compiler generates it: nothing is bound, the views with ids are named. */
public class ItemCompanyBindingImpl extends ItemCompanyBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 1);
        // R.id.ll_content is placed in slot 1 and R.id.text_company_name in slot 2, after the root
        // in slot 0.
        sViewsWithIds.put(R.id.text_company_name, 2);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll leaves it at 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemCompanyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemCompanyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views must be a LinearLayout and a TextView, matching these casts, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        // Attaches this binding to the root view so it can be looked up from it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Queues the rebind for later execution.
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
        // Every id is refused, because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the pending state; there is no expression to evaluate.
            mDirtyFlags = 0;
        }
    }
}
