/*
 * Concrete binding for layout_card_type_1. sViewsWithIds maps R.id.ctv_view, R.id.tv_left and
 * R.id.tv_right to slots 1 to 3 of the array that mapBindings fills, with the root LinearLayout in
 * slot 0. The private constructor casts those slots into the parent's fields, tags the root and
 * calls invalidateAll. Pending work lives in one flag word guarded by synchronized(this).
 * executeBindings takes and clears it and writes nothing to the views, and setItem stores the
 * model without touching the flags.
 */
package com.telneria.module_card.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.module_card.BR;
import com.telneria.module_card.R;

public class LayoutCardType1BindingImpl extends LayoutCardType1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here must match the bindings[] indexes cast in the private constructor.
        sViewsWithIds.put(R.id.ctv_view, 1);
        sViewsWithIds.put(R.id.tv_left, 2);
        sViewsWithIds.put(R.id.tv_right, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * The value 4 is the array size: the root plus three id-mapped views.
     */
    public LayoutCardType1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast throws ClassCastException if the view with that id has another type; for example,
     * slot 1 must be a CarTopView.
     */
    private LayoutCardType1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.telneria.common.view.CarTopView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts as all ones from its initializer, and this call replaces that value
        // with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so 0x1 is dropped if it was set.
                mDirtyFlags = 0x2L;
        }
        // Runs outside the lock; the rebind is scheduled rather than run inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending whenever any bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only when variableId equals BR.item; other ids store nothing and return
        // false. Null is stored, but a non-null value of another type throws at the cast.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.telneria.module_card.model.CardListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only assigns mItem, so this call does not refresh the views.
     */
    @Override
    public void setItem(@Nullable com.telneria.module_card.model.CardListModel Item) {
        this.mItem = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are tracked, so false is returned for any id.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the flags under the lock shared with invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
