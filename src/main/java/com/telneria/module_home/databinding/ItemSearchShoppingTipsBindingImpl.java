/*
 * Shows a SearchDataModel's tips string in tvRecommend. setItem and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * instance lock, reads item.getTips() when either bit is set, and writes the result to the text
 * view.
 */
package com.telneria.module_home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.module_home.BR;

public class ItemSearchShoppingTipsBindingImpl extends ItemSearchShoppingTipsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemSearchShoppingTipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 is the root emptyLayout and slot 1 is tvRecommend. No view is located
        // by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemSearchShoppingTipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // Removes the binding tags that mapBindings used to locate these views. The root is then
        // re-tagged with this binding.
        this.emptyLayout.setTag(null);
        this.tvRecommend.setTag(null);
        setRootTag(root);
        // Ensures the first executeBindings pass sets tvRecommend even if no item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. It replaces any pending bits because it already
                // causes a full rebind.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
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
            // OR-ing in 0x1 keeps a pending invalidate-all bit, so a full rebind that is already
            // pending is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // Defers the view update to executeBindings, so repeated setItem calls can collapse into
        // one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and the reset happen under one lock, so an update arriving during the pass
            // sets new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telneria.module_home.model.SearchDataModel item = mItem;
        java.lang.String itemTips = null;

        // For example, right after construction dirtyFlags is 0x2, and 0x2 & 0x3 = 2, so the tips
        // are read even before setItem is called.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item, itemTips stays null and tvRecommend ends up showing no text.
                if (item != null) {
                    // read item.tips
                    itemTips = item.getTips();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRecommend, itemTips);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
