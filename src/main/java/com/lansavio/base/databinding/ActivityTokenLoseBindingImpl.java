/*
 * Binds a layout whose only captured view is a FrameLayout root and which declares no variables.
 * The only state is one dirty bit. The constructor and invalidateAll set it and request a rebind,
 * and executeBindings clears it without updating any view, so hasPendingBindings stays true only
 * until the next bind pass.
 */
package com.lansavio.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

public class ActivityTokenLoseBindingImpl extends ActivityTokenLoseBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private final FrameLayout rootLayout;
    /**
     * Any nonzero value means bindings are pending. The starting -1 and the 1 set by invalidateAll
     * both count.
     */
    private long dirtyFlags = -1L;

    public ActivityTokenLoseBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Both the id table and the include table are null, so mapBindings with a count of 1 fills
        // only slot 0, which holds the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    private ActivityTokenLoseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the view's tag before setRootTag attaches this binding to root, so later lookups
        // on root find the binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and reports it as set, but stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Only resets the dirty bit, because there are no expressions to evaluate.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
