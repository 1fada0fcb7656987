/*
 * BR.xclHome reaches setXclHome through setVariable, and setXclHome only stores the HomeViewModel.
 * executeBindings resets the dirty flags and writes no view, so the model never changes the page's
 * views through this binding. invalidateAll sets a dirty bit and asks for a rebind.
 * hasPendingBindings reports whether a bit is left.
 */
package com.telneria.xtravel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.telneria.xtravel.BR;
import com.telneria.xtravel.view.home.HomeViewModel;

/** Binding of xtravel_fragment_home, as the data binding compiler generates it: the page holds its xclHome; the list fragment sets the views. */
public class XtravelFragmentHomeBindingImpl extends XtravelFragmentHomeBinding {
    /**
     * Every bit is set at first; the constructor's invalidateAll changes it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public XtravelFragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings with 1 puts only the root into slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private XtravelFragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local observable fields are watched.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        // Records this binding in the root's tag so it can be retrieved from the view.
        setRootTag(root);
        // Schedules the first bind during construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The dirty flags are touched only under this binding's lock, since rebind requests and
        // bind passes are separate calls.
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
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
        // Any other id returns false, meaning the variable is not part of this layout.
        if (BR.xclHome == variableId) {
            setXclHome((HomeViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setXclHome(@Nullable HomeViewModel xclHome) {
        // The model is stored without marking anything dirty, so no bind pass follows.
        this.mXclHome = xclHome;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false each time; a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // After clearing, hasPendingBindings stays false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
