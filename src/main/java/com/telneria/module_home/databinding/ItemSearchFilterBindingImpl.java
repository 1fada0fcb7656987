/*
 * Concrete binding for item_search_filter: it maps the layout's three views and keeps dirty bits
 * that record what has changed. On each rebind it writes the item's name to the text and its
 * selected state to the icon, container and text. setItem or invalidateAll sets a bit and requests
 * a rebind. executeBindings later takes and clears the bits under the object's lock, then updates
 * the views. Bit 0x1 means the item changed and bit 0x2 means everything must be redrawn.
 */
package com.telneria.module_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telneria.module_home.BR;

public class ItemSearchFilterBindingImpl extends ItemSearchFilterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    public ItemSearchFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has three views to map and no included layouts or extra id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSearchFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the root LinearLayout, 1 the TextView and 2 the ImageView; 0 local fields
        // means nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // The view tags are cleared once the views are mapped, and the root is then tagged with
        // this binding.
        this.ivIcon.setTag(null);
        this.llContent.setTag(null);
        this.tvText.setTag(null);
        setRootTag(root);
        // The first pass therefore runs with bit 0x2 set, so the views show an item even while it
        // is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only BR.item is accepted; any other id returns false and changes nothing.
        if (BR.item == variableId) {
            setItem((com.telneria.common.model.SelectFilterBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.telneria.common.model.SelectFilterBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the same lock that setItem uses keeps a concurrent change
            // for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        com.telneria.common.model.SelectFilterBean item = mItem;
        boolean itemIsSelected = false;

        // With setItem's 0x1 or invalidateAll's 0x2 set, for example flags 0x2 & 0x3 = 0x2, the
        // item is read; with flags 0 the views stay as they are.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the name null and selected false, which clears the text and
                // unselects all three views.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.isSelected
                    itemIsSelected = item.isSelected();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.telneria.common.binding.bindingadapter.view.ViewAdapterKt.setSelected(this.ivIcon, itemIsSelected);
            com.telneria.common.binding.bindingadapter.view.ViewAdapterKt.setSelected(this.llContent, itemIsSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvText, itemName);
            com.telneria.common.binding.bindingadapter.view.ViewAdapterKt.setSelected(this.tvText, itemIsSelected);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
