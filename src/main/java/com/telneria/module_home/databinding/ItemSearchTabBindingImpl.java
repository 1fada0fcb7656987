/*
 * Shows a ComUsedFoldModel as a tab, loading its icon string into imvIcon and its name into
 * tvText. setItem and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits under the instance lock, reads both strings when either bit is set,
 * and passes them on through the image adapter and the text adapter. The root LinearLayout is kept
 * in a private field because the base class does not expose it.
 */
package com.telneria.module_home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.telneria.module_home.BR;

public class ItemSearchTabBindingImpl extends ItemSearchTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The root view, held here because ItemSearchTabBinding only declares fields for imvIcon and
     * tvText.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemSearchTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root LinearLayout, 1 is imvIcon and 2 is tvText. No view is
        // located by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSearchTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.imvIcon.setTag(null);
        // Assigned after super returns because the base constructor only accepts the icon and text
        // views.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass sets the icon and text even if no item is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 requests a full rebind and replaces any pending bits, since a full rebind
                // already covers the item bit.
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
            setItem((com.telneria.common.db.data.ComUsedFoldModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.telneria.common.db.data.ComUsedFoldModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item as changed. OR-ing keeps a pending 0x2.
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
            dirtyFlags = mDirtyFlags;
            // Resetting the flags under the same lock as the read means a setItem arriving
            // mid-pass sets new bits and causes another pass.
            mDirtyFlags = 0;
        }
        com.telneria.common.db.data.ComUsedFoldModel item = mItem;
        java.lang.String itemName = null;
        java.lang.String itemIcon = null;

        // For example, after only setItem dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so name and
        // icon are read.
        if ((dirtyFlags & 0x3L) != 0) {

                // If the item is null, itemName and itemIcon stay null and both null values are
                // passed on to the views.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.icon
                    itemIcon = item.getIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon string goes to setImageUri with a null Integer as the third argument.
            com.telneria.common.binding.bindingadapter.imageview.ViewAdapterKt.setImageUri(this.imvIcon, itemIcon, (java.lang.Integer) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvText, itemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
