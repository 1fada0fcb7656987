/*
 * Binds one approval-style search result row to its views, and writes a single value: the model's
 * apply time, into tvDate. The constructor collects the layout's views into a slot array, passes
 * them to the superclass and marks everything dirty. setItem stores a new model and sets a dirty
 * bit. executeBindings then takes the dirty bits under the lock and writes the date text.
 * mDirtyFlags is the state these steps share, and each read or write of it happens inside
 * synchronized(this).
 */
package com.telneria.module_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.module_home.BR;
import com.telneria.module_home.R;

public class ItemSearchWorkApprovalBindingImpl extends ItemSearchWorkApprovalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array, which fills slots 2 to 6; slot 0
        // (the root layout) and slot 1 (tvDate) are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imv_avatar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_state, 4);
        sViewsWithIds.put(R.id.tv_content, 5);
        sViewsWithIds.put(R.id.v_line, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemSearchWorkApprovalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is the highest slot used, 6, plus one; a smaller count would leave views out
        // of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemSearchWorkApprovalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed; the cast order must match the superclass
        // constructor's parameter order, so bindings[1] lands in tvDate.
        super(bindingComponent, root, 0
            , (com.telneria.common.view.RoundedImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The two views that are not in the id table have their tags cleared once mapping is done.
        this.rootLayout.setTag(null);
        this.tvDate.setTag(null);
        setRootTag(root);
        // Runs a first pass even if setItem is never called; with no item, tvDate receives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: bit 0x2 (labelled null in the flag table) is the
                // full-refresh bit, and it lies inside the 0x3 mask, so tvDate is rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from setItem or invalidateAll, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.item is the only variable this row accepts; any other id leaves the binding unchanged
        // and returns false.
        if (BR.item == variableId) {
            setItem((com.telneria.module_home.model.SearchDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.telneria.module_home.model.SearchDataModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORs in 0x1 so a pending 0x2 is kept; either bit alone passes the 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // Several setItem calls before the pass runs end in one write, using the last model.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a change inside SearchDataModel shows only after setItem is
        // called again.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means a setItem that arrives after this point
            // sets a fresh bit and gets a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telneria.module_home.model.SearchDataModel item = mItem;
        java.lang.String itemApplyTime = null;

        // Example: after setItem the flags are 0x1, and 0x1 & 0x3 is nonzero, so the apply time is
        // read; with flags at 0, nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves itemApplyTime null, so the date is cleared rather than read
                // from a missing model.
                if (item != null) {
                    // read item.applyTime
                    itemApplyTime = item.getApplyTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, itemApplyTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
