/*
 * Connects a SearchDataModel to the list item's views. tvTitle shows skuName, tvPrice shows
 * customPrice and tvSource shows channelName. setItem and invalidateAll set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the instance lock
 * and copies the item's strings into the text views. The image, symbol and mail views are only
 * located by id and are never written here.
 */
package com.telneria.module_home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.common.view.RoundedImageView;
import com.telneria.module_home.BR;
import com.telneria.module_home.R;

public class ItemSearchShoppingListBindingImpl extends ItemSearchShoppingListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression get fixed slots 4 to 6 in the array that
        // mapBindings fills. Slots 1 to 3 belong to the views that carry expressions.
        sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.imv_image, 4);
            sViewsWithIds.put(R.id.tv_symbol, 5);
            sViewsWithIds.put(R.id.tv_mail, 6);
    }

    public ItemSearchShoppingListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 7 is the slot count: slot 0 is the root RelativeLayout, slots 1 to 3 are
        // tvTitle, tvPrice and tvSource, and slots 4 to 6 are the id-only views from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemSearchShoppingListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[4]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            );
        // Clears the binding tags that mapBindings used to find these views. setRootTag then ties
        // the root view back to this binding.
        this.rlItem.setTag(null);
        this.tvPrice.setTag(null);
        this.tvSource.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass writes all texts, even before
        // any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means "rebind everything". It is set on its own, replacing any pending
                // bits, because it already covers the item bit 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a setItem or invalidateAll has not yet been applied by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than BR.item, so a caller can tell the layout has no such
        // variable.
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
            // Bit 0x1 marks the item as changed. OR-ing keeps any invalidate-all bit that is
            // already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // Schedules executeBindings rather than updating the views immediately, so several setItem
        // calls in a row can merge into a single pass.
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
            // The flags are read and reset together under the lock, so a setItem arriving during
            // this pass sets fresh bits and triggers a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemChannelName = null;
        java.lang.String itemSkuName = null;
        com.telneria.module_home.model.SearchDataModel item = mItem;
        java.lang.String itemCustomPrice = null;

        // The mask 0x3 covers both bits. For example, after setItem alone dirtyFlags is 0x1, and
        // 0x1 & 0x3 = 1, so the item's strings are read.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves all three strings null, so the three text views are set to
                // null and show no text.
                if (item != null) {
                    // read item.channelName
                    itemChannelName = item.getChannelName();
                    // read item.skuName
                    itemSkuName = item.getSkuName();
                    // read item.customPrice
                    itemCustomPrice = item.getCustomPrice();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, itemCustomPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSource, itemChannelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemSkuName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
