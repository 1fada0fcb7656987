/*
 * Fills a shopping result view from a SearchDataModel. skuName becomes the title, and customPrice,
 * passed through String.valueOf, becomes the price text. setItem and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings takes a snapshot of the bits, clears them
 * under the lock, and writes the two texts.
 */
package com.telneria.module_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.module_home.BR;
import com.telneria.module_home.R;

public class ItemSearchShoppingBindingImpl extends ItemSearchShoppingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the ids of the views with no expression to slots 3 to 5. Slot 0 (the root) and
        // tvTitle and tvPrice in slots 1 and 2 are located by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imv_image, 3);
        sViewsWithIds.put(R.id.tv_symbol, 4);
        sViewsWithIds.put(R.id.tv_mail, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSearchShoppingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 counts slots 0 through 5, which must match the indices cast in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSearchShoppingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.telneria.common.view.RoundedImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // The root ConstraintLayout stays private because the base class does not expose it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPrice.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone requests a full refresh. Either bit passes the 0x3 check in
                // executeBindings.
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
        // Only BR.item is handled, and any other id returns false.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
            // Taking and zeroing the flags in one locked step makes an update that arrives during
            // the writes trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemSkuName = null;
        java.lang.String stringValueOfItemCustomPrice = null;
        com.telneria.module_home.model.SearchDataModel item = mItem;
        java.lang.String itemCustomPrice = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // When the item is null, or its customPrice is null, String.valueOf receives null
                // and tvPrice shows the text "null". For example, a customPrice of "19.90"
                // displays as "19.90".
                if (item != null) {
                    // read item.skuName
                    itemSkuName = item.getSkuName();
                    // read item.customPrice
                    itemCustomPrice = item.getCustomPrice();
                }


                // read String.valueOf(item.customPrice)
                stringValueOfItemCustomPrice = java.lang.String.valueOf(itemCustomPrice);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, stringValueOfItemCustomPrice);
            // When the item is null, itemSkuName stays null and the title text is cleared.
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
