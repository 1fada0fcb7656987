/*
 * BR.hotelInfo reaches setHotelInfo through setVariable, and setHotelInfo only keeps the
 * HomeIntro. executeBindings just resets the dirty flags and touches no view, so the value never
 * reaches the row's widgets. invalidateAll sets one dirty bit and requests a rebind.
 * hasPendingBindings reports whether a bit remains.
 */
package com.telneria.xtravel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.telneria.xtravel.BR;
import com.telneria.xtravel.data.HomeIntro;

/** Binding of xtravel_adapter_home_list_item, as the data binding compiler generates it: the row holds its hotelInfo; the adapter sets the views. */
public class XtravelAdapterHomeListItemBindingImpl extends XtravelAdapterHomeListItemBinding {
    /**
     * All ones at first; the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public XtravelAdapterHomeListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 1 makes mapBindings gather only the root into slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private XtravelAdapterHomeListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local observable fields, so nothing is watched for changes.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        // Puts this binding in the root's tag so it can be looked up from the view.
        setRootTag(root);
        // Schedules the first bind as soon as the binding exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag access is guarded by this binding's lock, since rebind requests and bind passes can
        // come from separate calls.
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
        // Returns false for any other id, meaning the variable is not part of this layout.
        if (BR.hotelInfo == variableId) {
            setHotelInfo((HomeIntro) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setHotelInfo(@Nullable HomeIntro hotelInfo) {
        // Sets no dirty bit and asks for no rebind, so a new HomeIntro starts no bind pass.
        this.mHotelInfo = hotelInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false every time, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Once cleared, hasPendingBindings is false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
